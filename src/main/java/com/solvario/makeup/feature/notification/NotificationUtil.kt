/*
 * Posts a simple text notification with the app's round icon that the user can swipe away and that
 * clears when tapped. sendNotification picks a path by API level. On Android O and later it first
 * registers the channel, then builds with the platform Notification.Builder tied to that channel
 * id. Below O it builds with NotificationCompat. Both paths end in NotificationManager.notify,
 * where the caller's notifyId decides which notification is posted or replaced.
 */
package com.solvario.makeup.feature.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.solvario.makeup.R

object  NotificationUtil {

    /**
     * 渠道id
     */
    private const val CHANNEL_ID: String = "Makeup_ChannelID"

    /**
     * 渠道名称
     */
    private const val CHANNEL_NAME = "查妆通知"


    /**
     * Looked up again on every call rather than cached, so the object keeps no Context between
     * calls.
     */
    private fun getManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * 发送通知
     */
    fun sendNotification(context: Context, notifyId:Int, title:String, content:String) {
        // On O and later a notification whose channel was never created is not shown, so the
        // channel is registered here before every send.
        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationChannel(context)
            getChannelNotification(context, title, content).build()
        } else {
            getNotificationCompat(context, title, content).build()
        }
        // Calling again with the same notifyId replaces the earlier notification instead of adding
        // a second one.
        getManager(context).notify(notifyId, notification)
    }

    /**
     * 如果新建了一个类似id为"CHANNEL_ID"的通道,修改类型时应该先卸载重装
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun setNotificationChannel(context: Context) {
        // Once a channel with CHANNEL_ID exists, creating it again keeps the sound, lights,
        // vibration and importance it was first registered with, so later edits below reach only
        // fresh installs.
        val notificationChannel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.canBypassDnd() //可否绕过请勿打扰模式
        notificationChannel.enableLights(true) //闪光
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏不显示通知
        notificationChannel.lightColor = Color.RED //指定闪光是的灯光颜色
        notificationChannel.canShowBadge() //桌面launcher消息角标
        notificationChannel.enableVibration(true) //是否允许震动
        notificationChannel.audioAttributes //获取系统通知响铃声音的配置
        notificationChannel.group //获取通知渠道组
        notificationChannel.setBypassDnd(true) //设置可以绕过，请勿打扰模式
        // Android reads this as delay, then on, then off, in milliseconds: wait 100, vibrate 100,
        // pause 200.
        notificationChannel.vibrationPattern = longArrayOf(100, 100, 200) //设置震动模式
        notificationChannel.shouldShowLights() //是否会闪光
        notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT)
        getManager(context).createNotificationChannel(notificationChannel)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getChannelNotification(context: Context, title:String, content:String): Notification.Builder {
        // Tying the builder to CHANNEL_ID makes the channel's sound, vibration and lock-screen
        // settings apply to this notification.
        return Notification.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.app_icon_round)
            .setOngoing(false) //设置可以滑动清除
            .setOnlyAlertOnce(false) //不仅响一次声音
            .setAutoCancel(true) //设置点击消失

    }

    private fun getNotificationCompat(context: Context, title:String, content:String): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, CHANNEL_ID)
        } else {

            // Older versions have no channels, so priority decides how intrusive the notification
            // is; default matches the channel's IMPORTANCE_DEFAULT.
            NotificationCompat.Builder(context).setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }
        builder
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.app_icon_round)
            .setOnlyAlertOnce(false) //不仅响一次声音
            .setOngoing(false) //设置可以滑动清除
            .setAutoCancel(true) //设置点击消失
        return builder
    }



}
