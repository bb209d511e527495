/*
 * Keeps one WebSocket connection as a lazily created shared instance, with outgoing and incoming
 * text held in two synchronized queues. Building the instance starts the connect on a background
 * thread. Each time the socket opens, startSocketTasks schedules three tasks: a ping every 10
 * seconds, a sender that drains cmdList in order, and a reader that parses each queued message
 * with Gson and posts an EventBus event chosen by its status and type. Errors and abnormal closes
 * lead to reconnectWs, which waits a second, cancels the tasks and reconnects; the next onOpen
 * schedules the tasks again. closeConnect undoes all of this and clears the shared instance.
 */
package com.android.common_utils.socket;

import android.text.TextUtils;

import com.android.common_utils.socket.bean.BarrageEvent;
import com.android.common_utils.socket.bean.FailMsgEvent;
import com.android.common_utils.socket.bean.RewardBus;
import com.android.common_utils.socket.bean.SocketBean;
import com.android.common_utils.socket.bean.TbjCoinEvent;
import com.android.common_utils.socket.bean.TbjLockEvent;
import com.android.common_utils.socket.bean.TbjReserveBean;
import com.android.common_utils.socket.bean.UpRoomInfoEvent;
import com.android.common_utils.socket.event.BindClientEvent;
import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class WsUtils {

    private String TAG = "WsUtils";
    private JWebSocketClient client;

    /**
     * Created by the first getInstance call and set back to null by closeConnect.
     */
    private static WsUtils wsUtils;

    /**
     * Creates a 12-thread pool only when none exists; startSocketTasks makes a 16-thread pool when
     * the field is still null, so the size depends on which runs first.
     */
    public static ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newScheduledThreadPool(12);
        }
        return scheduledExecutor;
    }

    /**
     * Shared by every instance; closeConnect shuts it down and nulls it so a later caller builds a
     * fresh pool.
     */
    public static ScheduledExecutorService scheduledExecutor;
    /**
     * Handles to the repeating tasks, each cancelled and nulled before rescheduling so a reopen
     * does not leave an earlier copy running.
     */
    private static ScheduledFuture sendCmdTask;
    private static ScheduledFuture pingTask;
    private static ScheduledFuture readCmdTask;

    /**
     * Returns the shared instance, building it (and so starting a connect) on the first call or
     * after closeConnect.
     */
    public static WsUtils getInstance() {
        if (wsUtils == null) {
            wsUtils = new WsUtils();
        }
        return wsUtils;
    }


    // Filled by the socket, the ping task and callers on other threads while the send and read
    // tasks take from them, so both are synchronized.
    List<String> cmdList = Collections.synchronizedList(new ArrayList<>());
    List<String> readList = Collections.synchronizedList(new ArrayList<>());

    // A failed connection calls onError, then onClose: one reconnect is started for both.
    private final AtomicBoolean reconnecting = new AtomicBoolean();


    /**
     * Wires the callbacks into the client, then connects on a separate thread so the caller does
     * not block on the handshake.
     */
    public WsUtils() {
        // The socket's address is a setting: the system property "msh.ws.url", else the default.
        URI uri = URI.create(System.getProperty("msh.ws.url", "ws://203.0.113.10:20010/ws"));
        System.out.println(TAG + "  WsUtils");

        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                // Every message is queued before any check, including empty ones; the reader task
                // drops any entry it cannot parse.
                readList.add(message);
                System.out.println(TAG + " JWebSocketClient onMessage message:" + message);

                if (TextUtils.isEmpty(message)) {
                    return;
                }

                // Text containing "message" anywhere is parsed as JSON; getString throws when the
                // text is not an object or lacks the key, which returns early, though the message
                // is already queued.
                if (message.contains("message")) {

                    String msgError = null;
                    try {
                        JSONObject messageJson = new JSONObject(message);
                        msgError = messageJson.getString("message");
                    } catch (Exception e) {
                        return;
                    }

                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                // Tasks wait for an open socket; every open, including one after a reconnect,
                // restarts all three.
                startSocketTasks();
                System.out.println(TAG + " JWebSocketClient onOpen handshakedata:" + handshakedata.getHttpStatusMessage());
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                System.out.println(TAG + " JWebSocketClient onError " + ex.getMessage());

                // A failed attempt fires onError and then onClose; the flag in reconnectWs turns
                // the pair into one reconnect.
                reconnectWs();
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                System.out.println(TAG + " JWebSocketClient onClose code:" + code + " reason:" + reason);

                // A normal closure is left as it is; anything else triggers a reconnect
                if (code != CloseFrame.NORMAL) {
                    reconnectWs();
                }
            }
        };
        client.setConnectionLostTimeout(110 * 1000);

        // A failed connect arrives through onError/onClose, which start the reconnect; an
        // exception thrown here is only logged.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (client != null) {

                        client.connectBlocking();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(TAG + " 连接超时 " + e.getMessage());
                }
            }
        }.start();
    }


    /**
     * Only queues the message; nothing goes out until the sender task finds the socket open, so
     * messages queued while closed wait in order.
     */
    public void sendMsg(String msg) {

        System.out.println(TAG + " sendMsg: " + msg);

        // After closeConnect has cleared the client, this builds a new shared instance if none
        // exists, which opens a new connection.
        if (client == null) {
            getInstance();
        }


        cmdList.add(msg);

    }


    private void reconnectWs() {
        // Only the first caller of a burst gets past this; later calls return until the flag is
        // cleared.
        if (!reconnecting.compareAndSet(false, true)) {
            return;
        }

        new Thread() {
            @Override
            public void run() {
                try {
                    // One-second pause before retrying; an interrupt only shortens it.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                // The callbacks of this attempt may start the next one.
                reconnecting.set(false);
                try {

                    // The tasks are cancelled while the socket reconnects; onOpen schedules fresh
                    // ones.
                    if (pingTask != null) {
                        pingTask.cancel(true);
                        pingTask = null;
                    }
                    if (sendCmdTask != null) {
                        sendCmdTask.cancel(true);
                        sendCmdTask = null;
                    }

                    if (readCmdTask != null) {
                        readCmdTask.cancel(true);
                        readCmdTask = null;
                    }

                    if (client != null) {
                        client.reconnectBlocking();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(TAG + " reconnectWs " + e.getMessage());

                }
            }
        }.start();
    }

    /**
     * client.close sends a normal close, so onClose sees CloseFrame.NORMAL and no reconnect is
     * started.
     */
    public void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
            if (pingTask != null) {
                pingTask.cancel(true);
                pingTask = null;
            }
            if (sendCmdTask != null) {
                sendCmdTask.cancel(true);
                sendCmdTask = null;
            }
            if (readCmdTask != null) {
                readCmdTask.cancel(true);
                readCmdTask = null;
            }

            // shutdownNow also stops any task still queued on the pool.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(TAG + " closeConnect " + e.getMessage());
        } finally {
            // Cleared in finally so that even after an exception the next getInstance builds a new
            // instance and connection.
            client = null;
            wsUtils = null;
        }
    }

    /**
     * Called from onOpen; cancels leftover tasks before scheduling new ones on the shared pool.
     */
    private void startSocketTasks() {

        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newScheduledThreadPool(16);
        }
        if (pingTask != null) {
            pingTask.cancel(true);
            pingTask = null;
        }
        if (sendCmdTask != null) {
            sendCmdTask.cancel(true);
            sendCmdTask = null;
        }
        if (readCmdTask != null) {
            readCmdTask.cancel(true);
            readCmdTask = null;
        }

        // Keep-alive ping every 10 seconds
        pingTask = scheduledExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                sendMsg("{\"type\":\"ping\"}");
            }
        }, 0, 10000, TimeUnit.MILLISECONDS);

        // Sends queued outgoing messages one at a time while the socket is open
        sendCmdTask = scheduledExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (cmdList.size() == 0 || !client.isOpen()) {
                    return;
                }

                // The head is read, sent, then removed, so it leaves the queue only after send
                // returns; at one message per 10 ms tick the queue drains at most 100 messages a
                // second.
                String msg = cmdList.get(0);

                client.send(msg);

                cmdList.remove(0);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);


        // Dispatches received messages to EventBus according to their type
        readCmdTask = scheduledExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Messages that arrive while the socket is not open stay queued until it is.
                if (readList.size() == 0 || !client.isOpen()) {
                    return;
                }

                String msg = readList.get(0);

                try {
                    // The plain-text "Heartbeat" is skipped without parsing but is still removed
                    // below.
                    if (!msg.equals("Heartbeat")) {
                        SocketBean socketBean = new Gson().fromJson(msg, SocketBean.class);

                        // A "fail" status wins over the type: the message becomes a FailMsgEvent
                        // whatever its type.
                        if (socketBean.getStatues().equals("fail")) {
                            EventBus.getDefault().post(new FailMsgEvent(socketBean.getMessage()));
                        } else {
                            if ("connect".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new BindClientEvent(socketBean.getClient_id()));
                            } else if ("game".equals(socketBean.getType())) {
                                // Integer.parseInt throws on a non-numeric position; the catch
                                // below skips posting, and the entry is still removed.
                                EventBus.getDefault().post(new UpRoomInfoEvent()
                                        .setPosition(Integer.parseInt(socketBean.getPosition()))
                                        .setPlay_uid(socketBean.getPlay_uid())
                                        .setReserve_uid(socketBean.getReserve_uid()).setIs_game(socketBean.getIs_game()));
                            } else if ("reserve".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new TbjReserveBean(socketBean.getCount(), socketBean.getUid())
                                        .setPosition(Integer.parseInt(socketBean.getPosition())));
                            } else if ("coin".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new TbjCoinEvent(socketBean.getIntegral_total(), socketBean.getGold(), socketBean.getIntegral_win()));
                            } else if ("lock".equals(socketBean.getType())) {
                                // For "lock" the status string is parsed as the third int
                                // argument; "contract" passes -1 in that slot instead.
                                EventBus.getDefault().post(new TbjLockEvent(socketBean.getUid(), socketBean.getSecond(), Integer.parseInt(socketBean.getStatues())));
                            } else if ("barrage".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new BarrageEvent(socketBean.getBarrage_type(),
                                        socketBean.getNickname(), socketBean.getAvatar(), socketBean.getContent(), socketBean.getImgage()));
                            } else if ("contract".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new TbjLockEvent(socketBean.getUid(), socketBean.getSecond(), -1));
                            } else if ("reward".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new RewardBus(socketBean.getStatues()));
                            }else if ("contract_end".equals(socketBean.getType())) {
                                EventBus.getDefault().post(new TbjLockEvent.ContractEndBus(socketBean.getTitle(), socketBean.getCoin(), socketBean.getIntegral(),socketBean.getContent()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so a message that failed to parse or dispatch is removed and
                // cannot block the queue; types matching no branch post nothing.
                readList.remove(0);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }


}
