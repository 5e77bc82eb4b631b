/*
 * Binds a list of DeviceInfo to RecyclerView rows inflated from item_device, setting each row's
 * name and IP text and passing taps to the caller's listener by position. The adapter keeps the
 * caller's list reference rather than a copy, so after the caller changes that list it must notify
 * the adapter.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.DeviceInfo;

import com.qq.e.R;

import java.util.List;

/**
 * One row per suspicious device: its name and IP; a tap reports the row's position.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<DeviceInfo> devices;
    private final OnItemClickListener listener;

    public DeviceAdapter(Context context, List<DeviceInfo> devices, OnItemClickListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since RecyclerView adds rows itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        DeviceInfo device = devices.get(position);
        holder.name.setText(device.getName());
        holder.ip.setText(device.getIp());
        // The position is read when the tap happens, not captured at bind time, so a row that has
        // moved since binding reports where it is now; during removal it can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView ip;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.deviceName);
            ip = itemView.findViewById(R.id.deviceIp);
        }
    }
}
