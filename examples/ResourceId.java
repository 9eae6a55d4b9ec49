/** Prints the id of each resource named as type/name, read from lantevik.streambox.R. */
public class ResourceId {
    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("usage: java -cp target/classes examples/ResourceId.java type/name...");
            System.exit(1);
        }
        // Stays 0 only if every argument resolves; one miss sets the exit code to 1, but the
        // remaining arguments are still looked up and printed.
        int status = 0;
        for (String arg : args) {
            Integer id = lookup(arg);
            if (id == null) {
                System.err.println(arg + ": no such resource");
                status = 1;
            } else {
                // %08x pads with leading zeros to eight hex digits, so 255 prints as 0x000000ff.
                System.out.printf("%s = 0x%08x%n", arg, id);
            }
        }
        System.exit(status);
    }

    private static Integer lookup(String arg) {
        int slash = arg.indexOf('/');
        // Without a slash no nested class can be named, so the argument is reported as missing.
        if (slash < 0) {
            return null;
        }
        try {
            // The text before the first slash picks the nested class R$type and the rest names a
            // static field; a missing class or field throws ReflectiveOperationException, which
            // becomes null.
            Class<?> type = Class.forName("lantevik.streambox.R$" + arg.substring(0, slash));
            return type.getField(arg.substring(slash + 1)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
