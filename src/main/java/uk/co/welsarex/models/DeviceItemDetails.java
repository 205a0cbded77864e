/*
 * Wraps a Device for one list row, copying its name, model, manufacturer, OS and device id at
 * construction. Its delete action reports the row's position back to the listener supplied by the
 * owner.
 */
package uk.co.welsarex.models;

import uk.co.welsarex.models.dao.Device;

public class DeviceItemDetails {
    
    private Device device;
    /**
     * Set once at construction and passed unchanged to onClickDelete.
     */
    private int position;
    private DeviceDeleteListener mListener;
    private boolean dividerShown;

    private String name, model, manufacturer, os, uuid;

    public DeviceItemDetails(Device device, boolean dividerShown, int position, DeviceDeleteListener listener) {
        this.device = device;
        this.dividerShown = dividerShown;
        this.position = position;
        mListener = listener;

        setUpViews();
    }

    private void setUpViews() {
        name = device.getName();
        model = device.getModel();
        manufacturer = device.getManufacturer();
        os = device.getOs();
        uuid = device.getDeviceId();
    }

    /**
     * Removes nothing itself; it only forwards the stored position, leaving the actual deletion to
     * the listener.
     */
    public void deleteDevice() {
        mListener.onClickDelete(position);
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOs() {
        return os;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isDividerShown() {
        return dividerShown;
    }

    public interface DeviceDeleteListener {
        void onClickDelete(int position);
    }
}
