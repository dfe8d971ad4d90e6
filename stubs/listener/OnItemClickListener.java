// Stands in for the audio editor kit's list item listener (not in this repository): a row's position and item.
package listener;

public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}
