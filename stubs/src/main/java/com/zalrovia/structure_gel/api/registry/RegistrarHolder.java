// Stand-in for the registrar library's holder marker: a class whose static pointers register entries.
package com.zalrovia.structure_gel.api.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegistrarHolder
{
}
