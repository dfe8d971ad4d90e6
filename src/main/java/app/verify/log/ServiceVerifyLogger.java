/*
 * Shared LogAdaptor tagged "ServiceVerifyKit", reached through INSTANCE by X509CertLogger.
 */
package app.verify.log;

import com.huawei.appgallery.log.LogAdaptor;

public final class ServiceVerifyLogger extends LogAdaptor {

    public static final ServiceVerifyLogger INSTANCE = new ServiceVerifyLogger();

    /**
     * Constructor，call constructor of LogAdaptor
     */
    public ServiceVerifyLogger() {
        super("ServiceVerifyKit", 1);
    }
}
