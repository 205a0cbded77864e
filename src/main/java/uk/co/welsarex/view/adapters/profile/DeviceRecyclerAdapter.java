/*
 * Lists a user's devices as data-bound rows and turns a row's delete action into a confirmation
 * dialog for that device. Each DeviceItemDetails receives its row position and this adapter as
 * listener, and onClickDelete maps that position back to a device ID. updateList refills the held
 * list in place and redraws every row.
 */
package uk.co.welsarex.view.adapters.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.databinding.ItemDeviceBinding;
import uk.co.welsarex.models.DeviceItemDetails;
import uk.co.welsarex.models.dao.Device;
import uk.co.welsarex.utilities.ToastUtils;

/**
 * Device recycler view adapter.
 */
public class DeviceRecyclerAdapter extends RecyclerView.Adapter<DeviceRecyclerAdapter.ViewHolder>
        implements DeviceItemDetails.DeviceDeleteListener {

    private List<Device> deviceList;
    private Context context;

    public DeviceRecyclerAdapter(Context context, List<Device> deviceList) {
        this.deviceList = deviceList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceBinding itemDeviceBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_device,
                        parent, false);
        return new ViewHolder(itemDeviceBinding);
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceItemDetails deviceItemDetails =
                new DeviceItemDetails(deviceList.get(position),
                        position != deviceList.size() - 1, position, this);
        holder.itemDeviceBinding.setDeviceItemDetails(deviceItemDetails);
    }

    public void updateList(List<Device> deviceList) {
        // Clears and refills the constructor's list rather than replacing it, so the caller's
        // reference sees the same contents.
        this.deviceList.clear();
        this.deviceList.addAll(deviceList);
        notifyDataSetChanged();
    }

    @Override
    public void onClickDelete(int adapterPosition) {
        // Uses the position captured when the row was bound to look up the device ID that the
        // dialog receives.
        ToastUtils.showDeleteDeviceDialog(context, deviceList.get(adapterPosition).getDeviceId() );
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceBinding itemDeviceBinding;

        ViewHolder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.itemDeviceBinding = binding;
        }

    }

}
