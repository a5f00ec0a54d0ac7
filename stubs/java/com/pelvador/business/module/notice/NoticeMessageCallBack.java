// Stand-in for the live-video SDK's notice message callback (registered with NewH5ImManager).
package com.pelvador.business.module.notice;

public abstract class NoticeMessageCallBack {
}
