package protocol;

/** The retCode/retMsg pair of a synthesis reply. */
public final class RetCodeResult {
    public String retCode;
    public String retMsg;
}
