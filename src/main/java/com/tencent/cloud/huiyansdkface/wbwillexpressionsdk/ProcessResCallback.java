/*
 * Continues a will-resource reply after decryption. It casts the decrypted object to
 * FaceWillResResult and passes it to WbMelraTroImpl.processWillRes, together with the impl and
 * caller callback that the outer GetWillResCallback holds.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import common.CryptoHelper;

import log.Logger;

public final class ProcessResCallback implements CryptoHelper.DecryptCallback {
    public final GetWillResCallback outer;

    public ProcessResCallback(GetWillResCallback getWillResCallback) {
        super();
        outer = getWillResCallback;
    }

    @Override
    public final void onDecrypted(Object data) {
        FaceWillResResult result = (FaceWillResResult) data;
        Logger.debug("WbMelraTroImpl", "processResData");
        GetWillResCallback willCallback = outer;
        WbMelraTroImpl.processWillRes(willCallback.impl, result, willCallback.callback);
    }
}
