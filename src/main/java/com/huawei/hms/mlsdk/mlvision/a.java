/*
 * Initializer singleton for the face-detection dynamic module. It names the module, the remote
 * creator class and a minimum APK version. The instance lives in the nested holder b, so the JVM
 * creates it on the first call to a().
 */
package com.huawei.hms.mlsdk.mlvision;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.ml.common.face.IRemoteFaceCreator;
import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

public class a extends AbstractInitializer {

    private a() {
    }

    public static a a() {
        return b.a;
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        return super.getDynamicDelegate();
    }

    @Override
    public int getMinApkVersion() {
        return 10000300;
    }

    @Override
    public String getModuleName() {
        return "huawei_module_mlkit_face";
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.face.FaceCreator";
    }

    @Override
    public IInterface generateDynamicDelegateBridge(IBinder iBinder) throws Exception {
        // Wraps the binder as the remote creator interface and asks it for a new detector
        // delegate. A failing remote call propagates as the declared Exception.
        return IRemoteFaceCreator.Stub.asInterface(iBinder).newRemoteFaceDetectorDelegate();
    }

    @Override
    public void release() {

    }

    public static final class b {

        static final a a = new a();
    }
}
