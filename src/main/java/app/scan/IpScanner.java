package app.scan;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the devices on the local network from the ARP table (system property arp.table, by default
 * /proc/net/arp): the complete entries, MACs and IPs in the same order.
 */
public class IpScanner {

    /** The ARP flag of a resolved entry. */
    private static final int ATF_COM = 0x2;

    public interface ScanCallback {
        void onScanFinished(List<String> macs, List<String> ips);
    }

    public void scan(ScanCallback callback) {
        List<String> macs = new ArrayList<>();
        List<String> ips = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // IP address, HW type, Flags, HW address, Mask, Device
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 4 && (Integer.decode(fields[2]) & ATF_COM) != 0
                        && !"00:00:00:00:00:00".equals(fields[3])) {
                    ips.add(fields[0]);
                    macs.add(fields[3]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        callback.onScanFinished(macs, ips);
    }
}
