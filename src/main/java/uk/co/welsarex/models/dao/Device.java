/*
 * Holds one DEVICE row as a plain mutable bean whose eight fields are all nullable wrapper or
 * String values, with no relation loading of its own. DeviceDao builds it from cursor rows and
 * reads it back through the getters when binding statements. userId is the column DeviceDao
 * filters on to list one user's devices.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "DEVICE".
 */
public class Device {

    /**
     * Null until the row is inserted, when DeviceDao copies the SQLite row id here; a non-null id
     * is what DeviceDao.hasKey reports as having a key.
     */
    private Long id;
    private String name;
    private String model;
    private String manufacturer;
    private String os;
    private String os_version;
    private String deviceId;
    private Long userId;

    public Device() {
    }

    public Device(Long id, String name, String model, String manufacturer, String os, String os_version, String deviceId, Long userId) {
        this.id = id;
        this.name = name;
        this.model = model;
        this.manufacturer = manufacturer;
        this.os = os;
        this.os_version = os_version;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
