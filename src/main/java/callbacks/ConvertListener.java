package callbacks;

/** What a format conversion task reports to. */
public interface ConvertListener {
}
