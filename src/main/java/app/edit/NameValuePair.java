package app.edit;

/**
 * One header or parameter.
 */
public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair() {
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
