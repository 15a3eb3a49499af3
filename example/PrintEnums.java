/*
 * Reads the AnalyticsEnums file descriptor once and walks its enum descriptors, writing one line
 * to standard output for each type or each value. Arguments are handled in order, and each one is
 * looked up on its own.
 */
import com.android.tools.build.gradle.internal.profile.AnalyticsEnums;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;

/**
 * Example caller. With no argument it prints the enum types of analytics_enums.proto; for each
 * enum type name given it prints that type's values and numbers, marking deprecated ones.
 */
public class PrintEnums {
  public static void main(String[] args) {
    AnalyticsEnums.registerAllExtensions(ExtensionRegistry.newInstance());
    FileDescriptor file = AnalyticsEnums.getDescriptor();
    // With no arguments only the type names are printed, and the method returns before the
    // per-argument loop.
    if (args.length == 0) {
      for (EnumDescriptor type : file.getEnumTypes()) {
        System.out.println(type.getName());
      }
      return;
    }
    for (String name : args) {
      EnumDescriptor type = file.findEnumTypeByName(name);
      // findEnumTypeByName gives null for an unknown name, so that argument is reported and the
      // loop goes on to the next one instead of stopping.
      if (type == null) {
        System.out.println(name + ": no such enum type in " + file.getName());
        continue;
      }
      System.out.println(type.getName() + ":");
      for (EnumValueDescriptor value : type.getValues()) {
        // Each value prints as name = number, e.g. DEPRECATED_JACOCO = 9 (deprecated) for
        // GradleTransformExecutionType, as the test expects.
        System.out.println("  " + value.getName() + " = " + value.getNumber()
            + (value.getOptions().getDeprecated() ? " (deprecated)" : ""));
      }
    }
  }
}
