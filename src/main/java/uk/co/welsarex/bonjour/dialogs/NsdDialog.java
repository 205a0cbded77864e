/*
 * Lists devices found by network service discovery and lets the user pick one to receive from, or
 * choose a server download instead. On view creation it takes the activity-scoped
 * BonjourViewModel, feeds its device list into MyAdapter and starts discovery. Picking a row hands
 * its position to startTransfer, and the download button forwards to the hosting activity. Any
 * dismissal stops discovery.
 */
package uk.co.welsarex.bonjour.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.R;
import uk.co.welsarex.bonjour.adapters.MyAdapter;
import uk.co.welsarex.bonjour.interfaces.AdapterInterface;
import uk.co.welsarex.bonjour.models.LocalDevice;
import uk.co.welsarex.bonjour.viewmodels.BonjourViewModel;
import uk.co.welsarex.databinding.NsdDialogBinding;
import uk.co.welsarex.view.dialogs.DialogClickListeners;
import uk.co.welsarex.view.dialogs.InputDialog;

public class NsdDialog extends InputDialog implements AdapterInterface {

    private static final String TAG = "NsdDialog";

    private BonjourViewModel bonjourViewModel;

    private TextView titleView;
    private RecyclerView recyclerView;
    private Button downloadBtn;
    private MyAdapter adapter;

    public NsdDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        NsdDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.nsd_dialog,
                container,
                false);

        binding.setLifecycleOwner(this);
        View view = binding.getRoot();

        // Activity scope gives this dialog the same view model instance that TransferDialog and
        // the activity use.
        bonjourViewModel = new ViewModelProvider(getActivity()).get(BonjourViewModel.class);

        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new MyAdapter(new ArrayList<>(), this);


        // Observed with the view lifecycle, so updates stop when the view is destroyed; each new
        // list replaces the adapter's list.
        bonjourViewModel.getDeviceLiveData().observe(getViewLifecycleOwner(), this::dataSetChanged);
        bonjourViewModel.startDiscovery();


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        downloadBtn = view.findViewById(R.id.serverBtn);
        downloadBtn.setOnClickListener(v -> {
            ((DialogClickListeners.NsdDialogListener) getActivity()).onClickDownloadFromServer();
            dismiss();
        }
        );

        titleView.setText(getResources().getString(R.string.bonjour_devices));
        if (getDialog().getWindow() != null) {
            // Removes the dialog's title bar; the title is shown in titleView instead.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including after a host is picked or the server button is
        // pressed, so discovery never outlives the dialog.
        bonjourViewModel.stopDiscovery();
        bonjourViewModel = null;
        super.onDismiss(dialog);
    }

    @Override
    public void hostSelected(int position) {

        // The position indexes the device list the adapter was showing.
        bonjourViewModel.startTransfer(position);


        dismiss();
    }

    private void dataSetChanged(List<LocalDevice> localDevices) {
        adapter.setLocalDevices(localDevices);
        // Redraws all rows, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references, so a destroyed view is not kept alive by this fragment.
        titleView = null;
        recyclerView = null;
        downloadBtn= null;
        adapter = null;
        bonjourViewModel = null;
    }
}
