/*
 * Shows discovered local devices as RecyclerView rows and reports a tapped row's position to the
 * AdapterInterface host.
 */
package uk.co.welsarex.bonjour.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.interfaces.AdapterInterface;
import uk.co.welsarex.bonjour.models.LocalDevice;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    private AdapterInterface adapterInterface;
    private List<LocalDevice> localDevices;

    public MyAdapter(List<LocalDevice> localDevices,AdapterInterface adapterInterface) {
        this.localDevices = localDevices;
        this.adapterInterface = adapterInterface;
    }
    /**
     * Replaces only the list reference; the caller must notify the adapter afterwards, as
     * NsdDialog does with notifyDataSetChanged.
     */
    public void setLocalDevices(List<LocalDevice>localDevices){
        this.localDevices = localDevices;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nsd_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The ipadress view gets the device title, and the title view gets the address text.
        holder.ip.setText(localDevices.get(position).getTitle());
        holder.title.setText(localDevices.get(position).getAddress().toString());
        // The listener captures the position at bind time, and NsdDialog uses it as an index into
        // the view model's device list.
        holder.itemView.setOnClickListener(v -> adapterInterface.hostSelected(position));
    }

    @Override
    public int getItemCount() {
        return localDevices.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, ip;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            ip = view.findViewById(R.id.ipadress);
        }
    }
}
