package materials;

/** Loads a material list for a screen and reports to its listener. */
public class MaterialLoader {
    public ExportListener listener;
}
