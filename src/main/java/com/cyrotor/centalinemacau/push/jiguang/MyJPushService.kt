/*
 * Subclass of the JPush common service that adds no behaviour of its own.
 */
package com.cyrotor.centalinemacau.push.jiguang

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
