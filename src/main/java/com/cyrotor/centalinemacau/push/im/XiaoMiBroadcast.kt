/*
 * Empty subclass of the Xiaomi push SDK's PushMessageReceiver; no callbacks are overridden here.
 */
package com.cyrotor.centalinemacau.push.im

import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaoMiBroadcast : PushMessageReceiver()
