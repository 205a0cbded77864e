/*
 * Replaces the devices stored for a user with the list the server sends, and deletes a single
 * device by its device id. Updating first removes every old row of that user, then inserts fresh
 * copies bound to the user id in one transaction.
 */
package uk.co.welsarex.models.dao.utils;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.models.dao.Device;
import uk.co.welsarex.models.dao.DeviceDao;

public class DeviceHelper extends BaseHelper {

    /**
     * Copies only the descriptive fields plus the user id, so the incoming objects' own keys and
     * owners are not reused. An empty list leaves the user with no devices.
     */
    static void updateUserDevices(Context appContext, long userId, List<Device> devicesList){
        DeviceDao deviceDao = (DeviceDao) getDaoSession(appContext, DEVICE_DAO);
        deletePreviousDevices(appContext, userId);

        List <Device> devices = new ArrayList<>();

        for (Device deviceDetails: devicesList) {
            Device newDevice = new Device();
            newDevice.setName(deviceDetails.getName());
            newDevice.setModel(deviceDetails.getModel());
            newDevice.setManufacturer(deviceDetails.getManufacturer());
            newDevice.setOs(deviceDetails.getOs());
            newDevice.setOs_version(deviceDetails.getOs_version());
            newDevice.setDeviceId(deviceDetails.getDeviceId());
            newDevice.setUserId(userId);
            devices.add(newDevice);
        }
        deviceDao.insertInTx(devices);
    }

    private static void deletePreviousDevices(Context appContext, long userId){

        // Reads the old devices through the user profile's device relation.
        List<Device> originalList = UserHelper.getUserProfileByRowId(appContext, userId).getDevices();
        AbstractDao abstractDao = getDaoSession(appContext, DEVICE_DAO);

        abstractDao.deleteInTx(originalList);

    }

    /**
     * Deletes the user's device with this device id if one exists; other users' devices with the
     * same id stay.
     */
    public static void deleteDevice(Context appContext, long userId, String deviceId){
        DeviceDao deviceDao = (DeviceDao) getDaoSession(appContext, DEVICE_DAO);
        Device device = null;
        if (deviceDao != null) {
            device= deviceDao.queryBuilder()
                    .where(DeviceDao.Properties.DeviceId.eq(deviceId),
                            DeviceDao.Properties.UserId.eq(userId))
                    .limit(1)
                    .unique();
        }
        if (device != null) {
            deviceDao.delete(device);
        }
    }
}
