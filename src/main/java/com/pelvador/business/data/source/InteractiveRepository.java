/*
 * Wraps another InteractiveDataSource in a process-wide single instance and forwards each
 * interactive call to it unchanged, arguments and callback included. The wrapped source is fixed
 * by the first getInstance call, and later calls return that same object and ignore their
 * argument.
 */
package com.pelvador.business.data.source;

public class InteractiveRepository implements InteractiveDataSource{

    /**
     * Set once in the constructor, and every interface method forwards to it, so a null source
     * shows up only as a NullPointerException when a method is called.
     */
    private final InteractiveDataSource mInteractiveDataSource;

    private static InteractiveRepository INSTANCE = null;

    private InteractiveRepository(InteractiveDataSource interactiveDataSource) {
        mInteractiveDataSource = interactiveDataSource;
    }

    public static InteractiveRepository getInstance(InteractiveDataSource interactiveDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new InteractiveRepository(interactiveDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void onHand(String accountId, String roomId, int role, InteractiveCallback callback) {
        mInteractiveDataSource.onHand(accountId,roomId,role,callback);
    }

    @Override
    public void onSwitchDevice(String accountId, String roomId, int role, int device_id,int id,InteractiveCallback callback) {
        mInteractiveDataSource.onSwitchDevice(accountId,roomId,role,device_id,id,callback);
    }

    @Override
    public void onDownMic(String accountId, String roomId, int role, InteractiveCallback callback) {
        mInteractiveDataSource.onDownMic(accountId,roomId,role,callback);
    }
}
