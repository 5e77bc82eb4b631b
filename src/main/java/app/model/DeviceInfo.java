package app.model;

/**
 * A device found on the network: its vendor name, IP and MAC.
 */
public class DeviceInfo {

    private final String name;
    private final String ip;
    private final String mac;

    public DeviceInfo(String name, String ip, String mac) {
        this.name = name;
        this.ip = ip;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
