package app.ads;

/** The look a TemplateView gives its ad; the template's own look is used as it is. */
public class TemplateStyles {
}
