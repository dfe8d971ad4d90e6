// Stands in for the HMS video editor UI kit's tab-selection callback (the kit is not served): told
// which item of a tab row was picked.
package selection;

public interface OnItemSelectedListener {
    void onItemSelected(int position, Object oldItem, Object newItem);
}
