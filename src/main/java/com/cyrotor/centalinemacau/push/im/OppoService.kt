/*
 * Empty subclass of OppoPushMessageService; all push handling is inherited from the base.
 */
package com.cyrotor.centalinemacau.push.im

import com.netease.nimlib.sdk.mixpush.OppoPushMessageService

class OppoService : OppoPushMessageService()
