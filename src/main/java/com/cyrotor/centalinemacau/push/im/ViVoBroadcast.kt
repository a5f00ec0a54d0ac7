/*
 * Empty subclass of VivoPushMessageReceiver, relying entirely on the inherited receiver behavior.
 */
package com.cyrotor.centalinemacau.push.im

import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver

class ViVoBroadcast : VivoPushMessageReceiver()
