package items;

/** An entry of registry.ItemRegistry; registered is set when it is added. */
public class RegistryItem {
    public boolean registered;
}
