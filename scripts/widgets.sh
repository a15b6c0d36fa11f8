#!/usr/bin/env bash
# Example of the quote widgets library (com.wellebex.quotewidget.widget): starts the stand-ins and
# the app inside Robolectric, shows each widget family with one stock's quote from the quote
# stand-in, prints what each shows and writes a picture. Arguments: [stock code] [picture.png]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" stubs.QuoteWidgetsExample "$@"
