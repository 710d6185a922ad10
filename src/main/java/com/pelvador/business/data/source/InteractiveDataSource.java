package com.pelvador.business.data.source;

import com.pelvador.business.PelvadorCallback;

/**
 * 互动数据相关
 */
public interface InteractiveDataSource {

    /**
     * 互动操作成功或失败回调
     */
    interface InteractiveCallback extends PelvadorCallback.Callback {
        /**
         * 操作成功
         */
        void onSuccess(Object object);
    }

    /**
     * 举手操作
     */
    void onHand(String accountId, String roomId, int role,InteractiveCallback callback);

    /**
     * 切换设备ID
     */
    void onSwitchDevice(String accountId, String roomId, int role, int device_id,int id,InteractiveCallback callback);
    /**
     * 下麦操作
     */
    void onDownMic(String accountId, String roomId, int role, InteractiveCallback callback);

}
