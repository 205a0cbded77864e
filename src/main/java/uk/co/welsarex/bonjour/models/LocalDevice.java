package uk.co.welsarex.bonjour.models;

import java.net.InetAddress;

/**
 * A device found on the local network that offers books: its service name, address and port.
 */
public class LocalDevice {
    /**
     * The title, address and port are held as set. Nothing here checks or converts them.
     */
    private String title;
    private InetAddress address;
    /**
     * Stays 0 until setPort is called. The value is stored without a range check.
     */
    private int port;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public InetAddress getAddress() {
        return address;
    }

    public void setAddress(InetAddress address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
