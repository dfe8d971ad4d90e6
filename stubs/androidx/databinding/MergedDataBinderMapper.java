// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks the app's mapper and every mapper it depends on, directly or not, in turn. The app's
 * mapper is found by class name. A dependency mapper whose class (or a class it needs) is missing
 * is skipped: when collectDependencies fails on such a class, the mapper classes it names are
 * read from its class file and loaded one by one instead.
 */
final class MergedDataBinderMapper extends DataBinderMapper {

    private static final String TAG = "DataBinding";

    /** Tried in order; the first that loads is the app's mapper. */
    private static final String[] APP_MAPPER_NAMES = {
        "androidx.databinding.DataBinderMapperImpl",
        "com.ralvenex.liandianqi.DataBinderMapperImpl",
    };

    private static final String MAPPER_SIMPLE_NAME = "DataBinderMapperImpl";

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    private final Set<Class<?>> added = new HashSet<>();

    private MergedDataBinderMapper() {
    }

    static MergedDataBinderMapper forApp() {
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        for (String name : APP_MAPPER_NAMES) {
            DataBinderMapper appMapper = instantiate(name);
            if (appMapper != null) {
                merged.add(appMapper);
                break;
            }
        }
        return merged;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private void add(DataBinderMapper mapper) {
        if (!added.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : dependenciesOf(mapper)) {
            add(dependency);
        }
    }

    private static List<DataBinderMapper> dependenciesOf(DataBinderMapper mapper) {
        try {
            return mapper.collectDependencies();
        } catch (LinkageError e) {
            Log.w(TAG, mapper.getClass().getName() + " lists a mapper that is missing: " + e);
        }
        List<DataBinderMapper> found = new ArrayList<>();
        for (String name : classNamesIn(mapper.getClass())) {
            if (name.endsWith("." + MAPPER_SIMPLE_NAME)
                    && !name.equals(mapper.getClass().getName())) {
                DataBinderMapper dependency = instantiate(name);
                if (dependency != null) {
                    found.add(dependency);
                }
            }
        }
        return found;
    }

    private static DataBinderMapper instantiate(String className) {
        try {
            Class<?> type = Class.forName(className, true,
                    MergedDataBinderMapper.class.getClassLoader());
            if (!DataBinderMapper.class.isAssignableFrom(type)) {
                return null;
            }
            return (DataBinderMapper) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            Log.w(TAG, "Skipping data binder mapper " + className + ": " + e);
            return null;
        }
    }

    /** Returns the names of the classes that type's class file refers to, in pool order. */
    private static List<String> classNamesIn(Class<?> type) {
        List<String> names = new ArrayList<>();
        String resource = type.getName().replace('.', '/') + ".class";
        ClassLoader loader = type.getClassLoader();
        try (InputStream stream = loader == null ? null : loader.getResourceAsStream(resource)) {
            if (stream == null) {
                return names;
            }
            DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
            in.readInt(); // magic
            in.readInt(); // minor and major version
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            List<Integer> classNameIndexes = new ArrayList<>();
            for (int i = 1; i < count; i++) {
                int kind = in.readUnsignedByte();
                switch (kind) {
                    case 1: // Utf8
                        utf8[i] = in.readUTF();
                        break;
                    case 7: // Class
                        classNameIndexes.add(in.readUnsignedShort());
                        break;
                    case 8: // String
                    case 16: // MethodType
                    case 19: // Module
                    case 20: // Package
                        in.skipBytes(2);
                        break;
                    case 15: // MethodHandle
                        in.skipBytes(3);
                        break;
                    case 3: // Integer
                    case 4: // Float
                    case 9: // Fieldref
                    case 10: // Methodref
                    case 11: // InterfaceMethodref
                    case 12: // NameAndType
                    case 17: // Dynamic
                    case 18: // InvokeDynamic
                        in.skipBytes(4);
                        break;
                    case 5: // Long, which takes two entries
                    case 6: // Double, which takes two entries
                        in.skipBytes(8);
                        i++;
                        break;
                    default:
                        throw new IOException("Unknown constant pool entry " + kind);
                }
            }
            for (int index : classNameIndexes) {
                if (utf8[index] != null) {
                    names.add(utf8[index].replace('/', '.'));
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + resource + ": " + e);
        }
        return names;
    }
}
