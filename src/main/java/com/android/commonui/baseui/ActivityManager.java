package com.android.commonui.baseui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity 管理类
 */
public class ActivityManager  {

    /**
     * Activities are kept in add order, so the last element is treated as the one most recently
     * added; entries stay until removeActivity or exitOtherActivity drops them.
     */
    private  static List<Activity> activityList = new LinkedList<>();

    private static Application application;

    /**
     * Must be called before jump2LoginActivity, which starts the login screen through this context.
     */
    public static void setApplication(Application application) {
        ActivityManager.application = application;
    }

    public static List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * Returns null on an empty list; throws ClassCastException if the newest entry is not a
     * BaseActivitySimple.
     */
    public static BaseActivitySimple getLastActivity(){

        if (getActivityList().size() == 0){
            return null;
        }
        return  (BaseActivitySimple)getActivityList().get(getActivityList().size() - 1);
    }

    public static void addActivity(Activity activity){
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity){
        activityList.remove(activity);
    }

    public static void exitOtherActivity(){
        for (Activity activity : activityList) {
            // Only activities still alive are finished, so finishing twice is avoided; the list is
            // cleared afterwards either way.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()){
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 跳转到登录页面
     */
    public static void jump2LoginActivity(){
        try {
            Class activityClass = Class.forName("com.rensano.msh.ui.activit.PhoneLoginAct");
            // If the login screen is already on top nothing is done, so it is not stacked twice;
            // otherwise every tracked activity is finished first.
            if (getLastActivity() == null || getLastActivity().getClass() == null || getLastActivity().getClass() != activityClass){
                exitOtherActivity();
            }else {
                return;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setClassName(application, "com.rensano.msh.ui.activit.PhoneLoginAct");
        // Required because the start comes from the Application context, which has no task of its
        // own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 需要注意,如果是从 Application 中跳转的话需要加这句话.
        application.startActivity(intent);
    }

}
