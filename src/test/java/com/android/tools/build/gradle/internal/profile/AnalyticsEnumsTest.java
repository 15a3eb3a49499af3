/*
 * Checks the AnalyticsEnums descriptor against fixed facts about its enum types and values. Also
 * checks that registering its extensions is accepted with either registry kind, including null,
 * and adds nothing.
 */
package com.android.tools.build.gradle.internal.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import org.junit.jupiter.api.Test;

class AnalyticsEnumsTest {

  @Test
  void descriptorExposesTheSevenEnumTypes() {
    FileDescriptor file = AnalyticsEnums.getDescriptor();
    // A second call returns the very same descriptor instance, so callers may keep and reuse it.
    assertSame(file, AnalyticsEnums.getDescriptor());
    assertEquals("com.android.tools.build.gradle.internal.profile",
        file.getOptions().getJavaPackage());
    assertEquals(7, file.getEnumTypes().size());
    // Index 6 is the last of the seven types, so this pins the declaration order as well as the
    // count.
    assertEquals("StringOption", file.getEnumTypes().get(6).getName());

    EnumDescriptor transforms = file.findEnumTypeByName("GradleTransformExecutionType");
    // Values are found both by name and by number; number 9 is marked deprecated while number 1002
    // is not.
    assertEquals(9, transforms.findValueByName("DEPRECATED_JACOCO").getNumber());
    assertTrue(transforms.findValueByName("DEPRECATED_JACOCO").getOptions().getDeprecated());
    assertEquals("PLATFORM_ATTR_ARTIFACT_TRANSFORM", transforms.findValueByNumber(1002).getName());
    assertFalse(transforms.findValueByNumber(1002).getOptions().getDeprecated());
    // An unknown type name gives null rather than an exception, which PrintEnums relies on.
    assertNull(file.findEnumTypeByName("NoSuchEnum"));
  }

  @Test
  void registerAllExtensionsAddsNothingAndAcceptsNull() {
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    AnalyticsEnums.registerAllExtensions(registry);
    // Both overloads are called with null and must return without throwing.
    AnalyticsEnums.registerAllExtensions((ExtensionRegistry) null);
    AnalyticsEnums.registerAllExtensions(ExtensionRegistryLite.newInstance());
    AnalyticsEnums.registerAllExtensions((ExtensionRegistryLite) null);
    assertTrue(registry.getAllImmutableExtensionsByExtendedType("").isEmpty());
  }
}
