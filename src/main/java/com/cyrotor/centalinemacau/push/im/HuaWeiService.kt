/*
 * Subclasses the Huawei HMS push message service without overriding anything, so the base class
 * supplies all behavior.
 */
package com.cyrotor.centalinemacau.push.im

import com.huawei.hms.push.HmsMessageService

class HuaWeiService : HmsMessageService()
