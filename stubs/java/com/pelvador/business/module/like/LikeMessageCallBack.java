// Stand-in for the live-video SDK's like message callback (registered with NewH5ImManager).
package com.pelvador.business.module.like;

public abstract class LikeMessageCallBack {
}
