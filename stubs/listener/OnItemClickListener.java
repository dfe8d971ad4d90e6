// Stands in for the audio editor kit's list item listener (not in this repository): a row's position and item.
// The style panels name the call onStyleSelected, the item click dispatchers onItemClick: one call.
package listener;

public interface OnItemClickListener {
    void onStyleSelected(int position, Object item);

    default void onItemClick(int position, Object item) {
        onStyleSelected(position, item);
    }
}
