package app.edit;

/**
 * A parameter that carries a state flag.
 */
public class BaseState extends NameValuePair {
}
