/*
 * Backs a RecyclerView of saved history entries mixed with ad slots and loading placeholders.
 * getItemViewType sorts each entry of items into one of three view types, onCreateViewHolder
 * inflates a matching holder, and onBindViewHolder fills only history rows with their text, a
 * localized category name, and a date and time whose order follows the display language. Each bind
 * also wires the row's touch and click listeners, handing them the holder, which carries the row's
 * rowId and share text. removeItem deletes a row by rowId, while alertDialog and presenter are
 * read by the dialog listeners in this package.
 */
package app.lottery.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import app.filter.TrashClickListener;
import data.HistoryPresenter;
import app.inject.AutoInstance;
import app.ui.TouchHandler;

import com.obmerio.apps.android.commons.applications.GNAApp;
import com.obmerio.apps.android.commons.db.models.DataCollect;
import com.obmerio.apps.rngandroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.full.KClasses;

@SuppressLint({"NotifyDataSetChanged"})
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.BaseViewHolder> {

    // Read without a null check by DismissDialogListener, so it must be set before that listener's
    // button is clicked.
    public AlertDialog alertDialog;

    // Used by RetryClickListener, which calls prepareRetry and then retry with a row position.
    public final HistoryPresenter presenter;

    // Entries in display order, mapped one to one onto adapter positions; a null entry renders as
    // a loading placeholder and an entry whose value is "ad" as an ad slot.
    public final List<DataCollect> items;

    @Override
    public int getItemViewType(int position) {
        // The ad check is null-safe, so a null entry falls through to the second test and gets
        // type 1, while an "ad" entry gets type 3 even though it is non-null.
        DataCollect collect = this.items.get(position);
        // 3: ad, 2: history entry, 1: loading placeholder
        return Intrinsics.areEqual((collect == null) ? null : collect.value, "ad")
                ? 3
                : (this.items.get(position) != null) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only history rows are bound; ad and progress holders keep their inflated layout
        // unchanged.
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            DataCollect collect = this.items.get(position);
            Date date = null;
            // History rows must carry a rowId, or the check below fails. The holder's rowId field
            // stores it.
            Integer rowId = (collect == null) ? null : collect.rowId;
            Intrinsics.checkNotNull(rowId);
            historyViewHolder.rowId = rowId;
            DataCollect collect2 = this.items.get(position);
            String value = (collect2 == null) ? null : collect2.value;
            // Kept on the holder so the share listener can read the text later without going back
            // to the list.
            historyViewHolder.shareText = value;
            TextView generateText = historyViewHolder.generateText;
            // The four text views come from findViewById without checks, so each one is
            // null-tested before use.
            if (generateText != null) {
                generateText.setText(value);
            }
            TextView categoryText = historyViewHolder.categoryText;
            if (categoryText != null) {
                DataCollect collect4 = this.items.get(position);
                String category = (collect4 == null) ? null : collect4.category;
                String categoryName;
                // Known category keys map to string resources; an empty, null or unknown key shows
                // an empty label, and a missing app context yields null text.
                if (!TextUtils.isEmpty(category)) {
                    Context context;
                    if (Intrinsics.areEqual(category, "RANDOM_NUMBERS")) {
                        context = GNAApp.appContext;
                        if (context != null) {
                            categoryName = context.getString(R.string.random_number);
                        } else {
                            categoryName = null;
                        }
                    } else if (Intrinsics.areEqual(category, "STRONG_PASSWORD")) {
                        context = GNAApp.appContext;
                        if (context != null) {
                            categoryName = context.getString(R.string.strong_passwords);
                        } else {
                            categoryName = null;
                        }
                    } else if (Intrinsics.areEqual(category, "QR_CODE")) {
                        context = GNAApp.appContext;
                        if (context != null) {
                            categoryName = context.getString(R.string.qr_code);
                        } else {
                            categoryName = null;
                        }
                    } else if (Intrinsics.areEqual(category, "LOTTERY")) {
                        context = GNAApp.appContext;
                        if (context != null) {
                            categoryName = context.getString(R.string.title_lottery);
                        } else {
                            categoryName = null;
                        }
                    } else if (Intrinsics.areEqual(category, "COINS")) {
                        context = GNAApp.appContext;
                        if (context != null) {
                            categoryName = context.getString(R.string.title_coins);
                        } else {
                            categoryName = null;
                        }
                    } else {
                        categoryName = "";
                    }
                } else {
                    categoryName = "";
                }
                categoryText.setText(categoryName);
            }
            TextView dateText = historyViewHolder.dateText;
            if (dateText != null) {
                DataCollect collect3 = this.items.get(position);
                Date collectedDate = (collect3 == null) ? null : collect3.collectedDate;
                String dateString;
                // An entry without a stored date gets an empty date label.
                if (collectedDate == null) {
                    dateString = "";
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(collectedDate);
                    // Months count from zero, hence the +1.
                    String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                    int year = calendar.get(Calendar.YEAR);
                    // Pads single digits, so day 7 becomes 07 and month index 2 becomes 03.
                    if (Integer.parseInt(day) < 10) {
                        day = Intrinsics.stringPlus("0", day);
                    }
                    if (Integer.parseInt(month) < 10) {
                        month = Intrinsics.stringPlus("0", month);
                    }
                    // A Portuguese display language gives day/month/year and every other language
                    // month/day/year; the test compares the default locale's display language
                    // name, so it matches only when that name is exactly "português".
                    if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), "português")) {
                        dateString = month + '/' + day + '/' + year;
                    } else {
                        dateString = day + '/' + month + '/' + year;
                    }
                }
                dateText.setText(dateString);
            }
            TextView timeText = historyViewHolder.timeText;
            if (timeText != null) {
                String time = "";
                DataCollect collect5 = this.items.get(position);
                if (collect5 != null) {
                    date = collect5.collectedDate;
                }
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    // 12-hour clock with am/pm unless the display language is Portuguese
                    boolean twelveHour = !Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), "português");
                    calendar.setTime(date);
                    // The 12-hour hour is 0 for noon and midnight, shown as 12.
                    String hour = String.valueOf(twelveHour ? (calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) : calendar.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(calendar.get(Calendar.MINUTE));
                    String second = String.valueOf(calendar.get(Calendar.SECOND));
                    // Hours are padded only on the 24-hour clock, minutes and seconds always.
                    // Example: 14:05:09 shows as 2:05:09 pm in 12-hour mode and as 14:05:09
                    // otherwise.
                    if (!twelveHour && Integer.parseInt(hour) < 10) {
                        hour = Intrinsics.stringPlus("0", hour);
                    }
                    if (Integer.parseInt(minute) < 10) {
                        minute = Intrinsics.stringPlus("0", minute);
                    }
                    if (Integer.parseInt(second) < 10) {
                        second = Intrinsics.stringPlus("0", second);
                    }
                    String amPm = (calendar.get(Calendar.AM_PM) == Calendar.AM) ? "am" : "pm";
                    if (twelveHour) {
                        time = hour + ":" + minute + ":" + second + " " + amPm;
                    } else {
                        time = hour + ":" + minute + ":" + second;
                    }
                }
                timeText.setText(time);
            }
            // Listeners are replaced on every bind, so a recycled holder never acts for the row it
            // showed before.
            historyViewHolder.adapter = this;
            // Mode 0 consumes every touch on the row body; mode 1 on the share button opens the
            // share chooser when the finger lifts.
            historyViewHolder.clickableLayout.setOnTouchListener(new TouchListener(historyViewHolder, 0));
            historyViewHolder.copyButton.setOnTouchListener(new TouchHandler(historyViewHolder));
            historyViewHolder.shareButton.setOnTouchListener(new TouchListener(historyViewHolder, 1));
            historyViewHolder.trashButton.setOnClickListener(new TrashClickListener(historyViewHolder));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;

        // Type 2 gets a history row, type 3 an ad slot, and any other type, including 1, a
        // progress placeholder.
        switch (viewType) {
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "root");
                holder = new HistoryViewHolder(view);
                break;
            case 3:
                holder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_small_ad_native, parent, false));
                break;
            default:
                holder = new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar_layout, parent, false));
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Removes the entry whose rowId is id, if it is listed.
    public void removeItem(int id) {
        for (int i = 0; i < this.items.size(); i++) {
            DataCollect collect = this.items.get(i);
            // Null entries and entries without a rowId are skipped; with duplicate ids only the
            // first match is removed, and no match leaves the list unchanged.
            if (collect != null && collect.rowId != null && collect.rowId == id) {
                this.items.remove(i);
                // Reports just this one removal, so RecyclerView can animate it instead of
                // rebinding the whole list.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public HistoryAdapter(HistoryPresenter presenter) {
        super();
        this.presenter = presenter;
        // Starts empty, so the list shows nothing until entries are added.
        this.items = new ArrayList<>();
    }

    public static final class HistoryViewHolder extends BaseViewHolder {
        public static final int initialValue = 0;

        /**
         * Text sent by the share button, set again on every bind.
         */
        public CharSequence shareText;

        public HistoryAdapter adapter;

        public TextView generateText;

        public TextView categoryText;

        public TextView dateText;

        public TextView timeText;

        public final View clickableLayout;

        public TextView copyButton;

        public TextView shareButton;

        public TextView trashButton;

        /**
         * rowId of the bound entry; -1 until the holder is first bound.
         */
        public int rowId;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // These four may be null if the layout lacks the ids, which is why the bind step tests
            // each of them.
            this.generateText = itemView.findViewById(R.id.generate_text);
            this.categoryText = itemView.findViewById(R.id.category_text);
            this.dateText = itemView.findViewById(R.id.date_text);
            this.timeText = itemView.findViewById(R.id.time_text);
            View view = itemView.findViewById(R.id.layout_clickable);
            // The row body and the three buttons are required: a missing id throws right here,
            // when the holder is created.
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.layout_clickable)");
            this.clickableLayout = view;
            view = itemView.findViewById(R.id.copy_button);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.copy_button)");
            // Each button view must be a TextView or a subclass of it, or this cast throws.
            this.copyButton = (TextView) view;
            view = itemView.findViewById(R.id.share_button);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.share_button)");
            this.shareButton = (TextView) view;
            view = itemView.findViewById(R.id.trash_button);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.trash_button)");
            this.trashButton = (TextView) view;
            this.rowId = -1;
            // Fields marked with @AutoInstance get a new instance of the annotated class
            Field[] fields = HistoryViewHolder.class.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(fields, "declaredFields");
            int fieldCount = fields.length;

            // Only fields declared on this class are scanned, not inherited ones; createInstance
            // needs a constructor whose parameters are all optional, or it throws.
            for (int i = 0; i < fieldCount; ++i) {
                Field field = fields[i];
                AutoInstance annotation = field.getAnnotation(AutoInstance.class);
                if (annotation != null) {
                    // Lets reflection write private or final fields, which set would otherwise
                    // refuse with IllegalAccessException.
                    field.setAccessible(true);
                    try {
                        field.set(this, KClasses.createInstance(JvmClassMappingKt.getKotlinClass(annotation.classType())));
                    } catch (IllegalAccessException e) {
                        // The throw here only satisfies the compiler; sneakyThrow throws the
                        // original exception before returning.
                        throw HistoryViewHolder.<RuntimeException>sneakyThrow(e);
                    }
                }
            }
        }

        // Rethrows a checked exception unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the generic cast is erased,
            // so no check happens and the checked exception passes through.
            throw (T) thrown;
        }
    }

    // Holds a native ad layout; nothing is bound into it here.
    public static final class AdViewHolder extends BaseViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Holds the loading indicator shown for null entries; nothing is bound into it.
    public static final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Common supertype, so one adapter can hold all three row kinds.
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
