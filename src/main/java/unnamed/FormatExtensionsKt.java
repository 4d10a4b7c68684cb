package unnamed;

import kotlin.Metadata;

import java.util.Arrays;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0014\n\0\n\u0002\u0010\u000e\n\u0002\u0010\u0006\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004\u001a\n\u0010\u0005\u001a\u00020\u0004*\u00020\u0004\u00a8\u0006\u0006", d2 = {"thousands", "", "", "place", "", "toLocalizedYear", "app_release"})
public final class FormatExtensionsKt {
   public static final String thousands(double $receiver, int place) {
      String format = "%,." + place + 'f';
      Object[] args = new Object[]{Double.valueOf($receiver)};
      String formatted = String.format(format, Arrays.copyOf(args, args.length));
      bxz.a((Object)formatted, "java.lang.String.format(this, *args)");
      return formatted;
   }

   // Thai years are counted in the Buddhist era
   public static final int toLocalizedYear(int $receiver) {
      return DateExtensionsKt.isThaiLanguage()?($receiver + 543):$receiver;
   }
}
