/*
 * Filters list adapters by a search query in one of three modes set at construction. Mode 0 yields
 * empty results and publishes nothing, mode 1 searches a PassportSizeAdapter, and any other mode
 * searches a PassportSizesAdapter. Under the Android Filter contract, performFiltering builds a
 * FilterResults on a worker thread. publishResults then stores that list on the adapter and calls
 * notifyDataSetChanged. A null or blank query hands back the adapter's whole source list itself; a
 * real query produces a new list of case-insensitive substring matches.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionFilter extends Filter {
    public final int mode;
    /**
     * The adapter for mode 1 or any other nonzero mode, cast on each call. The no-argument
     * constructor leaves it null, which mode 0 never reads.
     */
    public Object adapter;

    /**
     * Creates the mode 0 filter, whose results are always empty.
     */
    public SuggestionFilter() {
        super();
        this.mode = 0;
    }

    public SuggestionFilter(androidx.recyclerview.widget.RecyclerView.Adapter listAdapter, int i) {
        super();
        this.mode = i;
        this.adapter = listAdapter;
    }

    /**
     * Every mode returns Filter's default conversion.
     */
    @Override // android.widget.Filter
    public CharSequence convertResultToString(Object obj) {
        switch (this.mode) {
            case 0:
            default:
                return super.convertResultToString(obj);
        }
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.mode) {
            case 0:
                // The appcompat search-suggestions query (library internals) is not available.
                return new Filter.FilterResults();
            case 1:
                PassportSizeAdapter passportSizeAdapter = (PassportSizeAdapter) this.adapter;
                ArrayList filtered;
                // A null or whitespace-only query returns allItems itself, not a copy, so the
                // adapter shows every item again once results are published.
                if (charSequence == null) {
                    filtered = passportSizeAdapter.allItems;
                } else {
                    String trim = charSequence.toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        filtered = passportSizeAdapter.allItems;
                    } else {
                        // Both the query and the fields are lowercased. The query " Ind " becomes
                        // "ind", which matches a country name of "India" or "Indonesia".
                        String lowerCase = trim.toLowerCase();
                        ArrayList arrayList = passportSizeAdapter.allItems;
                        // A real query on a null or empty source gives a new empty list instead of
                        // null.
                        if (arrayList != null && !arrayList.isEmpty()) {
                            // Half the source size is only an initial capacity; the list grows if
                            // more items match.
                            ArrayList arrayList2 = new ArrayList(arrayList.size() / 2);
                            int size = arrayList.size();
                            int index = 0;
                            while (index < size) {
                                PassportSizeItem passportSizeItem = (PassportSizeItem) arrayList.get(index);
                                // The index advances before the null check, so null entries are
                                // skipped without stalling the loop.
                                index++;
                                if (passportSizeItem != null) {
                                    String str = passportSizeItem.countryName;
                                    // An item is added at most once: country name is tried first,
                                    // then size label, then category.
                                    if (str != null && str.toLowerCase().contains(lowerCase)) {
                                        arrayList2.add(passportSizeItem);
                                    } else {
                                        String str2 = passportSizeItem.label;
                                        if (str2 != null && str2.toLowerCase().contains(lowerCase)) {
                                            arrayList2.add(passportSizeItem);
                                        } else {
                                            String str3 = passportSizeItem.sizeKey;
                                            if (str3 != null && str3.toLowerCase().contains(lowerCase)) {
                                                arrayList2.add(passportSizeItem);
                                            }
                                        }
                                    }
                                }
                            }
                            filtered = arrayList2;
                        } else {
                            filtered = new ArrayList();
                        }
                    }
                }
                Filter.FilterResults filterResults2 = new Filter.FilterResults();
                // The filtered list is stored on the adapter when publishing, which then
                // notifies it.
                filterResults2.values = filtered;
                return filterResults2;
            default:
                // Same search as mode 1 over originalItems, matching country name, then size name,
                // then size category, with each model added at most once.
                PassportSizesAdapter passportSizesAdapter = (PassportSizesAdapter) this.adapter;
                List filtered2;
                if (charSequence == null) {
                    filtered2 = passportSizesAdapter.originalItems;
                } else {
                    String trim2 = charSequence.toString().trim();
                    if (TextUtils.isEmpty(trim2)) {
                        filtered2 = passportSizesAdapter.originalItems;
                    } else {
                        String lowerCase2 = trim2.toLowerCase();
                        List list = passportSizesAdapter.originalItems;
                        if (list != null && !list.isEmpty()) {
                            ArrayList arrayList3 = new ArrayList(list.size() / 2);
                            for (PassportVisaModel passportVisaModel : (List<PassportVisaModel>) list) {
                                // Header and divider rows are dropped from query results, but a
                                // blank query still returns them within the full original list.
                                if (passportVisaModel != null && !passportVisaModel.isHeader() && !passportVisaModel.isDivider()) {
                                    String countryName = passportVisaModel.getCountryName();
                                    if (countryName != null && countryName.toLowerCase().contains(lowerCase2)) {
                                        arrayList3.add(passportVisaModel);
                                    } else {
                                        String sizeName = passportVisaModel.getSizeName();
                                        if (sizeName != null && sizeName.toLowerCase().contains(lowerCase2)) {
                                            arrayList3.add(passportVisaModel);
                                        } else {
                                            String typesSizeCategory = passportVisaModel.getTypesSizeCategory();
                                            if (typesSizeCategory != null && typesSizeCategory.toLowerCase().contains(lowerCase2)) {
                                                arrayList3.add(passportVisaModel);
                                            }
                                        }
                                    }
                                }
                            }
                            filtered2 = arrayList3;
                        } else {
                            filtered2 = new ArrayList();
                        }
                    }
                }
                Filter.FilterResults filterResults3 = new Filter.FilterResults();
                filterResults3.values = filtered2;
                return filterResults3;
        }
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.mode) {
            case 0:
                // Mode 0 leaves its adapter untouched.
                return;
            case 1:
                ((PassportSizeAdapter) this.adapter).filteredItems = (ArrayList) filterResults.values;
                ((PassportSizeAdapter) this.adapter).notifyDataSetChanged();
                return;
            default:
                ((PassportSizesAdapter) this.adapter).items = (List) filterResults.values;
                ((PassportSizesAdapter) this.adapter).notifyDataSetChanged();
                return;
        }
    }
}
