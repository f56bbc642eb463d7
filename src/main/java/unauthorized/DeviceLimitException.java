package unauthorized;

/** The account has reached its device limit ({@code errors.device: "Too many devices"}). */
public class DeviceLimitException extends ErrorType {

    private final int deviceCount;

    public DeviceLimitException(int deviceCount) {
        super(Type.DEVICE_LIMIT);
        this.deviceCount = deviceCount;
    }
}
