/*
 * Declares the operations an ad object offers, as an android.os.IInterface, so an implementation
 * can be returned through asBinder() and used across a Binder connection. Callers configure it
 * through setters for identifiers, options and a range of listener and callback objects, start a
 * load with loadAd, drive it with show, hide, pause, resume and destroy, and read back state such
 * as the view wrapper, extras, ad info and response string. Some methods declare RemoteException
 * and others do not, so callers must handle the checked exception only on the former.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzbyb;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzcam;

public interface AdService extends IInterface {

    boolean isShowing();

    boolean isReadyToShow();

    void setAdSettings(zzcam settings);

    void setAdUnitId(String adUnitId);

    void setUserId(String userId);

    AdEventListener getAdListener() throws RemoteException;

    void setAppEventListener(AppEventHandler listener);

    void setFullScreenListener(FullScreenCallback listener);

    void setAdManagerConfig(AdManagerConfig config);

    void setAdRequestOptions(zzbfa options) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void setOnCompleteListener(CompletionListener listener);

    void loadAd(AdRequestInfo request, LoadResultCallback callback) throws RemoteException;

    void setViewWrapper(ObjectWrapper wrapper) throws RemoteException;

    void setCallbackListener(AdCallbackListener listener) throws RemoteException;

    void setDelay(long delay);

    /**
     * Only the getter of this delay pair declares RemoteException.
     */
    long getDelay() throws RemoteException;

    void setOnPaidEventListener(PaidEventHandler listener);

    ObjectWrapper getView();

    void destroy() throws RemoteException;

    boolean isInitialized();

    void setFrameListener(AdFrame frame);

    boolean canLoad(AdRequestInfo request);

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setDisplayListener(DisplayListener listener);

    void setRewardListener(RewardHandler listener);

    Bundle getExtras();

    void show();

    void hide();

    VideoControl getVideoController() throws RemoteException;

    void setVideoController(VideoControl controller) throws RemoteException;

    void setAdResponseListener(zzbyb listener);

    void setAdInfo(zzbye info, String value);

    /**
     * Unlike getAdInfo and getResponseString, this getter declares no RemoteException.
     */
    String getAdUnitId();

    String getMediationAdapterClassName();

    AdInfo getAdInfo() throws RemoteException;

    String getResponseString() throws RemoteException;

    DisplayListener getListener() throws RemoteException;

    AdFrame getFrame() throws RemoteException;

    void setAdMetadataListener(zzbhz listener);

    void setImageListener(ImageListener listener);

    void setAutoPlay(boolean autoPlay);
}
