/*
 * Declares the HTTP endpoints of the app as a Retrofit interface. Retrofit builds an
 * implementation from the annotations, and each method maps to a GET or POST on a path relative to
 * the Retrofit base URL. Most methods return an RxJava 1 Observable<Data<...>>, so each reply is
 * parsed into the Data wrapper with a typed payload. The two file methods instead return a raw
 * Call<ResponseBody>. Inputs travel either as a @QueryMap on GET or as a @Body map on POST, and
 * the body map needs a converter that can serialize a Map. Retrofit's RxJava adapter sends nothing
 * until the Observable is subscribed.
 */
package com.jaldador.netword.modules;

import com.jaldador.netword.Data;
import com.jaldador.netword.bean.AppVersionCodeBean;
import com.jaldador.netword.bean.AutonymBean;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.bean.ChallengeDetail;
import com.jaldador.netword.bean.ChallengeInfo;
import com.jaldador.netword.bean.ChallengeListDto;
import com.jaldador.netword.bean.ChallengeRecordBean;
import com.jaldador.netword.bean.CheckInviteBean;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.bean.ContinuousRechargeBean;
import com.jaldador.netword.bean.ConverHistoryBean;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.bean.DanMuBean;
import com.jaldador.netword.bean.EveryTaskBean;
import com.jaldador.netword.bean.GDRecordBean;
import com.jaldador.netword.bean.GamePositionBean;
import com.jaldador.netword.bean.GameRecordBean;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.IncentiveInfoBean;
import com.jaldador.netword.bean.IncentivePeopleBean;
import com.jaldador.netword.bean.LastSignBean;
import com.jaldador.netword.bean.LoginBean;
import com.jaldador.netword.bean.MessageBean;
import com.jaldador.netword.bean.MessageInfoBean;
import com.jaldador.netword.bean.MyProp;
import com.jaldador.netword.bean.MyRankInfo;
import com.jaldador.netword.bean.OneKeyLoginBean;
import com.jaldador.netword.bean.PrizeBean;
import com.jaldador.netword.bean.PropShop;
import com.jaldador.netword.bean.RankBean;
import com.jaldador.netword.bean.RechargeConfigBean;
import com.jaldador.netword.bean.RechargeContralOrderBean;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.bean.RechargeRecordBean;
import com.jaldador.netword.bean.SignListInfoBean;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.bean.TbjGameRoomInfo;
import com.jaldador.netword.bean.TbjLockRoomBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.bean.VipLevelBean;
import com.jaldador.netword.bean.VipTaskBeanResponse;
import com.jaldador.netword.bean.WelfareListBean;
import com.jaldador.netword.bean.WelfareTaskTitleBean;
import com.jaldador.netword.bean.XyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * 下载文件 url
     *
     * @param fileUrl 自定义文件路径
     * @return
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * 上传图片
     *
     * @param file 文件
     * @return
     */
    @Multipart
    @POST("site/upload/image")
    Call<ResponseBody> uploadImg(@Part MultipartBody.Part file);

    /**
     * 个人中心数据
     *
     * @return
     */
    @GET("user/user/show")
    Observable<Data<UserInfoBean>> getUserInfo();

    /**
     * 编辑个人信息
     *
     * @param params
     * @return
     */
    @POST("user/user/update")
    Observable<Data> upUserInfo(@Body Map<String, Object> params);

    /**
     * 我的挑战记录
     *
     * @param params
     * @return
     */
    @GET("user/my/challenge/list")
    Observable<Data<ChallengeRecordBean>> getChallengeRecord(@QueryMap Map<String, Object> params);

    /**
     * 挑战列表
     *
     * @param params
     * @return
     */
    @GET("user/challenge/list")
    Observable<Data<ChallengeListDto>> getChallengeList(@QueryMap Map<String, Object> params);

    /**
     * 挑战详情
     *
     * @param path
     * @return
     */
    @GET
    Observable<Data<ChallengeDetail>> getChallengeSpec(@Url String path);

    /**
     * 参加挑战
     *
     * @param params
     * @return
     */
    @POST("user/challenge/enter")
    Observable<Data> joinChallenge(@Body Map<String, Object> params);

    /**
     * 发起挑战
     *
     * @param params
     * @return
     */
    @POST("user/challenge/send")
    Observable<Data> postChallenge(@Body Map<String, Object> params);

    /**
     * 挑战信息
     *
     * @return
     */
    @GET("user/challenge/info")
    Observable<Data<ChallengeInfo>> getChallengeInfo();

    /**
     * 登录
     *
     * @return
     */
    @POST("user/login/mobile")
    Observable<Data<LoginBean>> login(@Body Map<String, Object> params);

    /**
     * 微信登录
     *
     * @return
     */
    @POST("user/wechat/login")
    Observable<Data<LoginBean>> wxLogin(@Body Map<String, Object> params);

    /**
     * 绑定手机号
     *
     * @return
     */
    @POST("user/login/bind_mobile")
    Observable<Data<LoginBean>> bindPhone(@Body Map<String, Object> params);

    /**
     * 绑定微信
     *
     * @return
     */
    @POST("user/user/bandwx")
    Observable<Data<LoginBean>> bindWx(@Body Map<String, Object> params);

    /**
     * 注销用户
     *
     * @return
     */
    @POST("user/user/destroy")
    Observable<Data> destroy(@Body Map<String, Object> params);

    /**
     * 一键登录
     *
     * @return
     */
    @POST("user/login/get_phone")
    Observable<Data<OneKeyLoginBean>> oneKeyLogin(@Body Map<String, Object> params);

    /**
     * 获取验证码
     *
     * @return
     */
    @POST("site/code/sms")
    Observable<Data> getCode(@Body Map<String, Object> params);

    /**
     * 手机号快捷登录
     *
     * @return
     */
    @POST("user/login/quick_phone")
    Observable<Data<LoginBean>> userPhoneQuickLogin(@Body Map<String, Object> params);

    /**
     * 获取banner列表
     *
     * @param type banner类型
     * @return
     */
    @GET("site/data/banner")
    Observable<Data<List<BannerBean>>> getBannerList(@Query("type") String type);

    /**
     * 游戏房间列表
     *
     * @return
     */
    @GET("game/room/index")
    Observable<Data<GameRoomBean>> getGameRoomList(@QueryMap Map<String, Object> params);

    /**
     * 游戏房间位置
     *
     * @return
     */
    @GET("game/room/position")
    Observable<Data<GamePositionBean>> getGamePosition(@QueryMap Map<String, Object> params);

    /**
     * 退出房间
     *
     * @return
     */
    @POST("game/room/leave")
    Observable<Data> leaveRoom(@Body Map<String, Object> params);

    /**
     * 开始游戏
     *
     * @return
     */
    @POST("game/play/start")
    Observable<Data> startGame(@Body Map<String, Object> params);


    /**
     * 结束游戏
     *
     * @return
     */
    @POST("game/play/stop")
    Observable<Data> stopGame(@Body Map<String, Object> params);

    /**
     * 上传截图
     *
     * @return
     */
    @POST("game/play/upimg")
    Observable<Data> upSnapshotPhoto(@Body Map<String, Object> params);

    /**
     * 游戏记录
     *
     * @return
     */
    @GET("game/play/index")
    Observable<Data<GameRecordBean>> getGameRecord(@QueryMap Map<String, Object> params);

    /**
     * 流水记录
     *
     * @return
     */
    @GET("user/coins/index")
    Observable<Data<GDRecordBean>> getGDRecord(@QueryMap Map<String, Object> params);

    /**
     * 兑换记录
     *
     * @return
     */
    @GET("user/coins/convert_list")
    Observable<Data<ConverHistoryBean>> getConvertHistory();

    /**
     * 充值列表
     *
     * @return
     */
    @GET("user/coins/charge")
    Observable<Data<RechargeRecordBean>> getRechargeRecord(@QueryMap Map<String, Object> params);

    /**
     * Sends GET market/charge/gold and adds each map entry as a query parameter, with the value
     * converted to a string; for example, {"type": 1} becomes market/charge/gold?type=1. Retrofit
     * rejects a query map that holds a null key or a null value by throwing
     * IllegalArgumentException when the call is built, so callers must drop null entries before
     * passing the map. An empty map sends the bare path, which gives the same request as the
     * no-argument overload below. The reply is a list of RechargeListBean inside Data, and the
     * list may be empty.
     */
    @GET("market/charge/gold")
    Observable<Data<List<RechargeListBean>>> getGoldList(@QueryMap Map<String, Object> params);

    /**
     * Hits the same path as the overload above but with no query string, so the server applies
     * whatever defaults it has. It returns the same Data-wrapped list of RechargeListBean.
     * getDiamondList follows the same shape on market/charge/diamond and has no filtered variant.
     * Because the two overloads differ only in their parameters, changing the path or the return
     * type of one without the other would make them request or parse different resources under the
     * same name.
     */
    @GET("market/charge/gold")
    Observable<Data<List<RechargeListBean>>> getGoldList();

    /**
     * 钻石充值列表
     *
     * @return
     */
    @GET("market/charge/diamond")
    Observable<Data<List<RechargeListBean>>> getDiamondList();


    /**
     * 每日任务列表
     *
     * @return
     */
    @GET("market/task/day")
    Observable<Data<List<EveryTaskBean>>> getEveryTaskList();

    /**
     * 获取考拉币转化配置
     *
     * @return
     */
    @GET("user/coins/convert_config")
    Observable<Data<ConvertConfigBean>> getConvertConfig();

    /**
     * 考拉币兑换游戏币
     *
     * @return
     */
    @POST("user/coins/convert")
    Observable<Data<ConverHistoryBean>> convert(@Body Map<String, Object> params);

    /**
     * 排行榜getRankListData
     *
     * @return
     */
    @GET("user/rank/index")
    Observable<Data<List<RankBean>>> getRankListData(@QueryMap Map<String, Object> params);

    /**
     * 点赞
     *
     * @return
     */
    @POST("user/rank/like")
    Observable<Data> rankDz(@Body Map<String, Object> params);

    /**
     * 我的排名数据
     *
     * @return
     */
    @GET("user/rank/own")
    Observable<Data<MyRankInfo>> getMyRankInfo(@QueryMap Map<String, Object> params);

    /**
     * 领取奖励
     *
     * @return
     */
    @POST("user/rank/receive")
    Observable<Data> getMyRankPrize(@Body Map<String, Object> params);

    /**
     * 优胜榜数据
     *
     * @return
     */
    @GET("game/winner/index")
    Observable<Data<PrizeBean>> getPrizeListInfo(@QueryMap Map<String, Object> params);


    /**
     * 优胜榜获取我的奖励
     *
     * @return
     */
    @POST("game/winner/reward")
    Observable<Data> getMyGameRankPrize(@Body Map<String, Object> params);

    /**
     * 优胜榜领取奖励
     *
     * @return
     */
    @POST("game/winner/reward")
    Observable<Data> reward(@Body Map<String, Object> params);

    /**
     * 海王，vip信息列表
     *
     * @return
     */
    @GET("game/winner/lists")
    Observable<Data<SuperiorUserBean>> getSuperiorUser(@QueryMap Map<String, Object> params);

    /**
     * 获取配置
     *
     * @return
     */
    @GET("site/data/config")
    Observable<Data<ConfigBean>> getConfig();

    /**
     * 获取配置
     *
     * @return
     */
    @GET("site/data/config")
    Observable<Data<ConfigBean>> getConfig(@QueryMap Map<String, Object> params);

    /**
     * 绑定所属用户
     *
     * @return
     */
    @POST("user/user/superior")
    Observable<Data> BindInvitationCode(@Body Map<String, Object> params);

    /**
     * 获取充值配置
     *
     * @return
     */
    @GET("market/charge/config")
    Observable<Data<RechargeConfigBean>> getRechargeConfig();

    /**
     * 创建订单
     *
     * @return
     */
    @POST("market/charge/order")
    Observable<Data<RechargeOrderBean>> createOrder(@Body Map<String, Object> params);

    /**
     * 支付宝下单
     *
     * @return
     */
    @POST("market/charge/pay")
    Observable<Data<Object>> payOrder(@Body Map<String, Object> params);

    /**
     * 获取版本号
     *
     * @return
     */
    @GET("site/data/version")
    Observable<Data<AppVersionCodeBean>> getOnLineVersionCode();

    /**
     * 获取签到信息
     *
     * @return
     */
    @GET("market/sign/index")
    Observable<Data<List<SignListInfoBean>>> getSignListInfo();

    /**
     * 签到
     *
     * @return
     */
    @POST("user/sign/store")
    Observable<Data<SignListInfoBean>> submitSign();

    /**
     * 用户等级信息
     *
     * @return
     */
    @GET("user/info/level")
    Observable<Data<UserVipLevelBean>> getUserLevelInfo();

    /**
     * 最近签到信息
     *
     * @return
     */
    @GET("user/sign/last")
    Observable<Data<LastSignBean>> getLastSignInfo();

    /**
     * 获取公告列表
     *
     * @return
     */
    @GET("site/article/index")
    Observable<Data<MessageBean>> getMessage();

    /**
     * 获取公告详情
     *
     * @param params
     * @return
     */
    @GET("site/article/show")
    Observable<Data<MessageInfoBean>> getMessageInfo(@QueryMap Map<String, Object> params);

    /**
     * 隐私协议
     *
     * @param params
     * @return
     */
    @GET("site/article/show")
    Observable<Data<XyBean>> getXy(@QueryMap Map<String, Object> params);

    /**
     * 下线用户列表
     *
     * @return
     */
    @GET("user/invite/nums")
    Observable<Data<List<IncentivePeopleBean.DataDTO>>> getIncentivePeople();

    /**
     * 获取分享配置
     *
     * @return
     */
    @GET("user/invite/info")
    Observable<Data<IncentiveInfoBean>> getIncentiveInfo();

    /**
     * 领取今日佣金
     *
     * @return
     */
    @GET("user/invite/reward")
    Observable<Data<IncentivePeopleBean>> getIncentiveMoney();

    /**
     * 认证状态检测
     *
     * @return
     */
    @POST("user/auth/status")
    Observable<Data<AutonymBean>> getAutonymStatus();

    /**
     * 实名认证
     *
     * @param params
     * @return
     */
    @POST("user/auth/info")
    Observable<Data<AutonymBean>> submitAutonymInfo(@Body Map<String, Object> params);

    /**
     * 检查是否绑定所属关系
     *
     * @return
     */
    @GET("user/user/check_invite")
    Observable<Data<CheckInviteBean>> checkInviteCode();

    /**
     * 绑定推送Id
     *
     * @param params
     * @return
     */
    @POST("user/info/client")
    Observable<Data> onBindClientId(@Body Map<String, Object> params);

    /**
     * 随机房间列表
     *
     * @param params
     * @return
     */
    @POST("game/room/look")
    Observable<Data> lookTbjRoom(@Body Map<String, Object> params);


    /**
     * 房间详情
     *
     * @param params
     * @return
     */
    @GET("game/room/show")
    Observable<Data<TbjGameRoomInfo>> getTbjRoomInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取锁房提示
     *
     * @return
     */
    @GET("game/lock/index")
    Observable<Data<List<TbjLockRoomBean>>> getTbjLockRoom();

    /**
     * 创建锁房订单
     *
     * @return
     */
    @POST("game/lock/store")
    Observable<Data> startLock(@Body Map<String, Object> params);

    /**
     * 取消锁房
     *
     * @return
     */
    @POST("game/lock/cancel")
    Observable<Data> stopLock(@Body Map<String, Object> params);

    /**
     * 预约房间
     *
     * @return
     */
    @POST("game/reserve/store")
    Observable<Data> storeRoom(@Body Map<String, Object> params);

    /**
     * 取消预约
     *
     * @return
     */
    @POST("game/reserve/cancel")
    Observable<Data> cancel(@Body Map<String, Object> params);

    /**
     * 反馈信息
     *
     * @return
     */
    @POST("site/data/feedback")
    Observable<Data> submitFeedback(@Body Map<String, Object> params);

    /**
     * 以获取的矿机配置列表
     *
     * @return
     */
    @POST("game/play/fix_list")
    Observable<Data<List<String>>> getFixList();

    /**
     * 设置开矿中机器故障
     *
     * @return
     */
    @POST("game/play/fix")
    Observable<Data> submitFix(@Body Map<String, Object> params);


    /**
     * 使用保护卡
     *
     * @return
     */
    @GET("daoju/protect")
    Observable<Data> useProtect();

    /**
     * 使用锁定卡
     *
     * @return
     */
    @POST("daoju/lock")
    Observable<Data> useLock(@Body Map<String, Object> params);

    /**
     * 购买禁锢卡
     *
     * @return
     */
    @POST("daoju/forbid/look")
    Observable<Data> forbidLook(@Body Map<String, Object> params);

    /**
     * 领取任务奖励
     *
     * @param params
     * @return
     */
    @POST("market/task/receive")
    Observable<Data> getTaskRewards(@Body Map<String, Object> params);

    /**
     * 获取用户vip等级列表
     *
     * @param params
     * @return
     */
    @GET("user/user/level")
    Observable<Data<VipLevelBean>> getVipLevel(@QueryMap Map<String, Object> params);

    /**
     * 获取vip任务列表
     *
     * @return
     */
    @GET("market/level/index")
    Observable<Data<VipTaskBeanResponse>> getVipTask();

    /**
     * 领取任务奖励
     *
     * @param params
     * @return
     */
    @POST("market/level/receive")
    Observable<Data> getVipTaskRewards(@Body Map<String, Object> params);

    /**
     * 创建老带新订单
     *
     * @return
     */
    @POST("game/contract/order")
    Observable<Data<RechargeContralOrderBean>> createContractOrder(@Body Map<String, Object> params);

    /**
     * 支付宝：创建老带新订单
     *
     * @return
     */
    @POST("game/contract/pay")
    Observable<Data<Object>> payGameOrder(@Body Map<String, Object> params);


    /**
     * 获取老带新房间列表
     *
     * @return
     */
    @GET("game/contract/index")
    Observable<Data<List<TbjLockRoomBean>>> getTbjBJRoom(@QueryMap HashMap<String, Object> params);

    /**
     * 互动任务
     *
     * @return
     */
    @GET("market/task/long_type")
    Observable<Data<List<WelfareTaskTitleBean>>> getWelfareTaskBean();

    /**
     * 获取历史记录任务
     *
     * @param params
     * @return
     */
    @GET("market/task/long")
    Observable<Data<List<WelfareListBean>>> getWelfareTaskList(@QueryMap Map<String, Object> params);

    /**
     * 弹幕
     *
     * @return
     */
    @GET("game/barrage/index")
    Observable<Data<List<DanMuBean>>> getDanmu();


    /**
     * 查看vip信息，奖励，等待公示
     *
     * @param params
     * @return
     */
    @GET("game/winner/lists")
    Observable<Data<SuperiorUserBean>> getVipInfoEquitiesInfo(@QueryMap Map<String, Object> params);


    /**
     * 我的道具列表
     *
     * @return
     */
    @GET("daoju/list/my")
    Observable<Data<List<MyProp>>> getPropList();


    /**
     * 道具商店
     *
     * @return
     */
    @GET("daoju/list")
    Observable<Data<PropShop>> getPropShopList();


    /**
     * 道具兑换
     *
     * @param params
     * @return
     */
    @POST("daoju/exchange")
    Observable<Data> propCommit(@Body Map<String, Object> params);


    /**
     * 连续充值
     *
     * @param price
     * @return
     */
    @GET("market/charge/continuous")
    Observable<Data<ContinuousRechargeBean>> getContinuousRecharge(@Query("price") String price);
}
