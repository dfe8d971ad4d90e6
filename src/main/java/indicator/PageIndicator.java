package indicator;

/** Shows which page of a banner is showing; get() is the view to add. */
public interface PageIndicator<T> {
    T get();

    void setPageCount(int pageCount);

    void onPageSelected(int newSelectedPosition, int pageCount);
}
