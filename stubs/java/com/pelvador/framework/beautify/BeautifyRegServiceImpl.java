// Stand-in for the live-video SDK's beauty-filter module (the filter engine is a device renderer, not rebuilt): keeps its token.
package com.pelvador.framework.beautify;

import com.pelvador.framework.connect.IVHService;

public class BeautifyRegServiceImpl implements IVHService {
    private final String refillToken;

    public BeautifyRegServiceImpl(String refillToken) {
        this.refillToken = refillToken;
    }

    @Override
    public void onMessage(String msg) {
    }
}
