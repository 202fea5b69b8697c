/*
 * Shows a list of PositionData places in a RecyclerView, one row per item, using a row layout
 * passed in. Each row shows one of two layouts chosen by place_apply, and a tap opens
 * CompViewActivity for the place. The delete button opens a confirm dialog. On confirm, a Retrofit
 * call sends the place's account idx with type "delete", and a success reply sets that row's
 * place_apply to "A" and rebinds the row. The adapter reads and writes the caller's list directly,
 * so the caller sees every change.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapListAdapter  extends RecyclerView.Adapter<MapListAdapter.AlarmViewHolder>{
    Context context;
    /**
     * The caller's own list, which the adapter reads on each bind and changes after a successful
     * update.
     */
    ArrayList<PositionData> positionData;
    /**
     * Layout resource inflated for every row; it must contain all the view ids the holder looks
     * up.
     */
    private int itemLayout;

    public MapListAdapter(Context context, ArrayList<PositionData> positionData, int itemLayout) {
        this.context = context;
        this.positionData = positionData;
        this.itemLayout = itemLayout;
    }

    @Override
    public MapListAdapter.AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new MapListAdapter.AlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapListAdapter.AlarmViewHolder holder, int position) {
        PositionData item = positionData.get(position);

        // "Y" shows layout1 with name and address, and "A" shows layout2 with the same two values.
        // Any other value sets neither visibility nor text. place_apply must not be null.
        if(item.getPlace_apply().equals("Y")){  // 고객사일때
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);

            holder.name.setText(item.getPlace_name());
            holder.addr.setText(item.getPlace_addr());

        } else if(item.getPlace_apply().equals("A")){   //개인 업체 일때
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.VISIBLE);

            holder.comp_addr.setText(item.getPlace_addr());
            holder.comp_name.setText(item.getPlace_name());
        }

        List<String> bunyaArray = new ArrayList<>();

        if(!item.getPlace_bunya().equals("")){
            String temp = item.getPlace_bunya();
        }

        // Only layout1 gets this listener. Taps elsewhere in the row go to the holder's onClick,
        // which opens the same screen.
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //기업 선택했을 때 프로필 화면으로 이동
                Intent intent = new Intent(context, CompViewActivity.class);
                intent.putExtra("comp_idx", item.getPlace_idx());
                v.getContext().startActivity(intent);
            }
        });


        holder.delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the place's account idx as the sosok idx, and the bound position so the
                // reply can update this row.
                OncreateConfimDialog("내가 알 수도 있는 소개소", "삭제하시겠습니까?", item.getPlace_account_idx(), "delete", position);
            }
        });

        // Tags the row view with its item so the item can be read back from the view.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        // 해당 아답터에서 사용될 데이터들의 전체 개수 반환.
        return positionData.size();
    }

    // 삭제
    private void may_sosok_update(String sosokIdx, String type, int position){
        // Runs only when RetrofitClient has an instance. Worked case: row 3 with place_apply "Y"
        // gets a success reply, becomes "A", and notifyItemChanged(3) rebinds it to show layout2
        // instead of layout1. A null body, any other result or a failed call leaves the row as it
        // was.
        if(RetrofitClient.getInstance() != null) {

            RetrofitClient.getRetrofitAPI().may_sosok_update(sosokIdx, UserData.user_idx, type).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(@NonNull Call<SosokListData> call, @NonNull Response<SosokListData> response) {
                    if (response.body() != null && response.body().getResult().equals("success")) {

                        // 상태 변경
                        positionData.get(position).setPlace_apply("A");
                        // Without this rebind, the row would keep showing the old layout until it
                        // scrolls out and back.
                        notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SosokListData> call, @NonNull Throwable t) {

                }
            });
        }
    }

    private void OncreateConfimDialog(String title, String content, String sosok_idx, String type, int position){
        // Builds a dialog with a custom view: confirm runs the update and then dismisses, and
        // cancel only dismisses.
        final AlertDialog Dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.simple_dialog2, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.title);
        TextView dialog_content = (TextView) view.findViewById(R.id.content);
        Button confirm_button = (Button) view.findViewById(R.id.confirm_button);
        Button cancel_button = (Button) view.findViewById(R.id.cancel_button);

        dialog_title.setText(title);
        dialog_content.setText(content);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                may_sosok_update(sosok_idx, type, position);
                Dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog.dismiss();
            }
        });

        // Not cancelable, so a back press or an outside touch does not close it; only the two
        // buttons do.
        Dialog.setCancelable(false);
        Dialog.setView(view);
        Dialog.show();
    }

    public class AlarmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;
        private TextView addr;
        private LinearLayout layout1;
        private LinearLayout layout2;
        private TextView comp_addr;
        private TextView comp_name;
        private LinearLayout delete_button;


        private LinearLayout sosok_button;

        public AlarmViewHolder(View v) {
            super(v);

            name = (TextView) v.findViewById(R.id.name);
            addr = (TextView) v.findViewById(R.id.addr);

            layout1 = (LinearLayout) v.findViewById(R.id.layout1);
            layout2 = (LinearLayout) v.findViewById(R.id.layout2);

            comp_addr = (TextView) v.findViewById(R.id.comp_addr);
            comp_name = (TextView) v.findViewById(R.id.comp_name);

            sosok_button = (LinearLayout) v.findViewById(R.id.sosok_button);
            delete_button = (LinearLayout) v.findViewById(R.id.delete_button);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view){
            // NO_POSITION means the holder is no longer tied to an item, for example during
            // removal, so reading the list could hit the wrong row or an out-of-range index.
            if(getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // Whether or not place_account_idx is "0", a tap opens CompViewActivity with the place
            // idx as comp_idx. place_account_idx must not be null.
            if(!positionData.get(getAbsoluteAdapterPosition()).getPlace_account_idx().equals("0")){
                //기업 선택했을 때 프로필 화면으로 이동
                Intent intent = new Intent(context, CompViewActivity.class);
                intent.putExtra("comp_idx", positionData.get(getAbsoluteAdapterPosition()).getPlace_idx());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, CompViewActivity.class);
                intent.putExtra("comp_idx", positionData.get(getAbsoluteAdapterPosition()).getPlace_idx());
                context.startActivity(intent);
            }
        }
    }
}
