/*
 * Supplies a new PageRequest on each call, so one can be created lazily.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.request.PageRequest

internal object PageRequestFactory : Function0<PageRequest> {
    override fun invoke(): PageRequest {
        return PageRequest()
    }
}
