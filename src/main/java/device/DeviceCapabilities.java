/*
 * Declares queries about the device platform and the push libraries present, with enums for the
 * device kind and the support library state.
 */
package device;

public interface DeviceCapabilities {
    enum DeviceType {
        /**
         * Each device type carries a fixed integer code returned by getValue, which differs from
         * its ordinal.
         */
        Fire(2),
        Android(1),
        Huawei(13);
        private final int value;
        DeviceType(int value) {
            this.value = value;
        }
        public final int getValue() {
            return value;
        }
    }
    enum SupportLibraryStatus{
        MISSING,
        OUTDATED,
        OK
    }

    DeviceType getDeviceType();

    SupportLibraryStatus getAndroidSupportLibraryStatus();

    boolean getHasFCMLibrary();

    boolean getHasAllHMSLibrariesForPushKit();

    boolean isHuaweiDeviceType();

    boolean isAndroidDeviceType();

    boolean isGMSInstalledAndEnabled();

    boolean isFireOSDeviceType();
}
