/*
 * Extends OppoAppPushMessageService with an empty body, so every behavior comes from that base
 * class.
 */
package com.cyrotor.centalinemacau.push.im

import com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService

class OppoAppService:OppoAppPushMessageService()
