// Part of the API stand-in (stubs/server), not the real university API: the API's endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * The university API of the stand-in: every endpoint the app's ApiImpl classes call, answered
 * from the data per signed-in student, plus the stand-in's own like and comment endpoints that
 * stand for another student's actions and send the live events.
 */
final class UniversityApi {

    private static final Pattern PHONE = Pattern.compile("0\\d{9}");
    private static final Map<String, Double> GRADE_POINTS = Map.of("A", 4.0, "B+", 3.5, "B", 3.0, "C+", 2.5, "C", 2.0, "D+", 1.5, "D", 1.0, "F", 0.0);

    private final JsonObject data;
    private final Tokens tokens;
    private final LiveChannel live;
    private final String baseUrl;
    private final String apiKey;
    private final Map<String, Multipart.Part> profileImages = new ConcurrentHashMap<>();

    UniversityApi(JsonObject data, Tokens tokens, LiveChannel live, String baseUrl, String apiKey) {
        this.data = data;
        this.tokens = tokens;
        this.live = live;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.apiKey = apiKey;
    }

    Http.Router router(String contextPath) {
        Http.Access key = Http.Access.KEY;
        Http.Access session = Http.Access.SESSION;
        return new Http.Router(contextPath, this::guard, this::notFound)
                .on("GET", "v1/appsettings/minimum_version", key, call -> Http.Reply.ok(data.get("appVersion")))
                .on("GET", "v1/appsettings/terms", key, call -> Http.Reply.ok(data.get("terms")))
                .on("POST", "v1/accounts/login", key, this::login)
                .on("POST", "v1/accounts/refresh_token", key, this::refreshToken)
                .on("POST", "v1/accounts/logout", key, this::logout)
                .on("GET", "v1/accounts/user_setting", session, call -> Http.Reply.ok(userSetting(call)))
                .on("POST", "v1/accounts/user_setting", session, this::saveUserSetting)
                .on("GET", "v1/accounts/accept_terms", session, this::acceptTerms)
                .on("POST", "v1/appsettings/personal_info", session, this::savePersonalInformation)
                .on("POST", "v1/notifications/(register|unregister)", session, this::notifications)
                .on("GET", "v1/students/me", session, call -> Http.Reply.ok(profile(call)))
                .on("POST", "v1/files/upload/profile", session, this::uploadProfileImage)
                .on("GET", "files/profile/([^/]+)", Http.Access.PAGE, this::profileImage)
                .on("GET", "v1/students/qrcode", session, this::qrCode)
                .on("GET", "v1/calendars", session, call -> Http.Reply.ok(calendar(false)))
                .on("GET", "v1/calendars/today", session, call -> Http.Reply.ok(calendar(true)))
                .on("GET", "v1/announcements/today", session, this::todayAnnouncements)
                .on("GET", "v1/announcements/(-?\\d+)", session, this::announcement)
                .on("GET", "v2/menus", session, this::menus)
                .on("GET", "v1/schedules/current_semester", session, this::currentSemester)
                .on("GET", "v1/schedules/previous_semesters", session, this::previousSemesters)
                .on("GET", "v1/schedules/semester", session, this::semester)
                .on("GET", "v1/schedules/current_examination", session, this::currentExaminations)
                .on("GET", "v1/grades/academic_record", session, this::academicRecord)
                .on("GET", "v1/grades/estimation", session, this::gradeEstimation)
                .on("GET", "v1/registrations/result", session, this::registrationResult)
                .on("GET", "v1/students/payments", session, this::pendingPayments)
                .on("GET", "v1/students/payments/(\\d+)", session, call -> Http.Reply.ok(payment(order(call, call.longParam(0)))))
                .on("POST", "v1/payments/kbank/barcode", session, this::barcode)
                .on("POST", "v1/payments/kbank", session, this::kbankPayment)
                .on("POST", "v1/payments/kbank/quickpay", session, this::quickPay)
                .on("GET", "payments/(quickpay|gateway)/([^/]+)", Http.Access.PAGE, this::paymentPage)
                .on("GET", "v1/classes", session, this::collaborationSemester)
                .on("GET", "v1/classes/(\\d+)/attendants", session, this::attendance)
                .on("GET", "v1/classes/(\\d+)/posts", session, this::posts)
                .on("GET", "v1/classes/(\\d+)/members", session, this::members)
                .on("GET", "v1/posts/(\\d+)/comments", session, this::comments)
                .on("POST", "v1/posts/(\\d+)/like", session, call -> like(call, true))
                .on("DELETE", "v1/posts/(\\d+)/like", session, call -> like(call, false))
                .on("POST", "v1/posts/(\\d+)/comments", session, this::addComment)
                .on("DELETE", "v1/comments/(\\d+)", session, this::deleteComment);
    }

    // ---- access, errors

    private Http.Reply guard(Http.Call call, Http.Access access) {
        if (access == Http.Access.PAGE) {
            return null;
        }
        if (!apiKey.equals(call.header("x-api-key"))) {
            return error(403, "API_KEY_INVALID", "The API key is missing or wrong.");
        }
        if (access == Http.Access.SESSION) {
            String authorization = call.header("Authorization");
            String token = authorization != null && authorization.toLowerCase(Locale.ROOT).startsWith("bearer ") ? authorization.substring(7).trim() : null;
            call.session = tokens.access(token);
            if (call.session == null) {
                return error(401, "UNAUTHORIZED", "The access token is unknown or expired.");
            }
        }
        return null;
    }

    Http.Reply notFound(Http.Call call) {
        return error(404, "NOT_FOUND", "No such address: " + call.method + " " + call.path);
    }

    /** An ApiErrorResponse; its messages come from the data's messages when they hold the code. */
    Http.Reply error(int status, String code, String messageEn) {
        JsonObject messages = data.getAsJsonObject("messages").getAsJsonObject(code);
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", status);
        error.addProperty("code", code);
        error.addProperty("messageEn", messages != null ? messages.get("en").getAsString() : messageEn);
        error.addProperty("messageTh", messages != null ? messages.get("th").getAsString() : messageEn);
        error.addProperty("messageCn", messages != null ? messages.get("cn").getAsString() : messageEn);
        return Http.Reply.json(status, error);
    }

    private Http.Failure failure(int status, String code, String messageEn) {
        return new Http.Failure(error(status, code, messageEn));
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static String now() {
        return Seed.DATE_TIME.format(LocalDateTime.now().withNano(0));
    }

    // ---- accounts

    private JsonObject student(String studentCode) {
        JsonObject student = data.getAsJsonObject("students").getAsJsonObject(studentCode);
        if (student == null) {
            throw failure(404, "STUDENT_NOT_FOUND", "No student has the code " + studentCode + ".");
        }
        return student;
    }

    private JsonObject student(Http.Call call) {
        return student(call.session.studentCode);
    }

    /**
     * Logs a student code in on the device. The user name of an account with several student codes
     * (the unique_name its id token carries) answers the account's codes instead, to choose one.
     */
    private Http.Reply login(Http.Call call) {
        JsonObject body = call.json();
        String studentCode = text(body, "studentCode");
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("userName").getAsString().equals(studentCode) && SignIn.codes(account.getAsJsonObject()).size() > 1) {
                JsonObject answer = new JsonObject();
                answer.add("studentCodes", SignIn.codes(account.getAsJsonObject()).deepCopy());
                return Http.Reply.ok(answer);
            }
        }
        if (!data.getAsJsonObject("students").has(studentCode)) {
            return error(400, "STUDENT_NOT_FOUND", "No student has the code " + studentCode + ".");
        }
        String deviceId = text(body, "deviceId").isEmpty() ? UUID.randomUUID().toString() : text(body, "deviceId");
        return Http.Reply.ok(authentication(tokens.issueAccess(studentCode, deviceId), tokens.issueRefresh(studentCode, deviceId)));
    }

    private static JsonObject authentication(String accessToken, String refreshToken) {
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", accessToken);
        answer.addProperty("refreshToken", refreshToken);
        return answer;
    }

    private Http.Reply refreshToken(Http.Call call) {
        String refreshToken = text(call.json(), "refreshToken");
        Tokens.Session session = tokens.refresh(refreshToken);
        if (session == null) {
            return error(403, "REFRESH_TOKEN_INVALID", "The refresh token is unknown.");
        }
        if (session.expired()) {
            return error(403, "REFRESH_TOKEN_EXPIRED", "The refresh token has expired.");
        }
        return Http.Reply.ok(authentication(tokens.issueAccess(session.studentCode, session.deviceId), refreshToken));
    }

    /**
     * Ends the tokens on the device of the student code, or of each code of the student account the
     * app sends, and records the logout as lastLogout.
     */
    private Http.Reply logout(Http.Call call) {
        JsonObject body = call.json();
        synchronized (data) {
            for (Map.Entry<String, JsonElement> student : data.getAsJsonObject("students").entrySet()) {
                JsonObject profile = student.getValue().getAsJsonObject().getAsJsonObject("profile");
                if (student.getKey().equals(text(body, "studentCode")) || text(profile, "studentAccount").equals(text(body, "studentCode"))) {
                    tokens.revoke(student.getKey(), text(body, "deviceId"));
                    JsonObject logout = new JsonObject();
                    logout.addProperty("deviceId", text(body, "deviceId"));
                    logout.addProperty("at", now());
                    student.getValue().getAsJsonObject().add("lastLogout", logout);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("studentCode", text(body, "studentCode"));
        answer.addProperty("loggedOut", true);
        return Http.Reply.ok(answer);
    }

    private JsonObject userSetting(Http.Call call) {
        synchronized (data) {
            JsonObject student = student(call);
            JsonObject answer = new JsonObject();
            answer.add("userSetting", student.has("userSetting") ? student.get("userSetting") : JsonNull.INSTANCE);
            answer.add("acceptedTerms", student.has("acceptedTerms") ? student.get("acceptedTerms") : JsonNull.INSTANCE);
            return answer;
        }
    }

    private Http.Reply saveUserSetting(Http.Call call) {
        String userSetting = text(call.json(), "userSetting");
        if (userSetting.isEmpty()) {
            return error(400, "INVALID_REQUEST", "userSetting is required.");
        }
        synchronized (data) {
            student(call).addProperty("userSetting", userSetting);
        }
        return Http.Reply.ok(userSetting(call));
    }

    private Http.Reply acceptTerms(Http.Call call) {
        synchronized (data) {
            student(call).addProperty("acceptedTerms", now());
        }
        return Http.Reply.ok(userSetting(call));
    }

    private Http.Reply savePersonalInformation(Http.Call call) {
        JsonObject body = call.json();
        for (String name : new String[]{"citizenId", "issuedAt", "expiredAt"}) {
            if (text(body, name).isEmpty()) {
                return error(400, "INVALID_REQUEST", name + " is required.");
            }
        }
        JsonObject information = new JsonObject();
        for (String name : new String[]{"citizenId", "passportNumber", "issuedAt", "expiredAt"}) {
            information.addProperty(name, text(body, name).isEmpty() ? null : text(body, name));
        }
        synchronized (data) {
            student(call).add("personalInformation", information);
        }
        return Http.Reply.ok(information);
    }

    private Http.Reply notifications(Http.Call call) {
        JsonObject body = call.json();
        String uuid = text(body, "uuid");
        if (uuid.isEmpty()) {
            return error(400, "INVALID_REQUEST", "uuid is required.");
        }
        synchronized (data) {
            JsonObject student = student(call);
            if (!student.has("notificationDevices")) {
                student.add("notificationDevices", new JsonObject());
            }
            JsonObject devices = student.getAsJsonObject("notificationDevices");
            if (call.params[0].equals("register")) {
                JsonObject device = new JsonObject();
                device.addProperty("platform", text(body, "platform"));
                device.addProperty("token", text(body, "token"));
                device.addProperty("registeredAt", now());
                devices.add(uuid, device);
            } else {
                devices.remove(uuid);
            }
            return Http.Reply.ok(devices);
        }
    }

    // ---- profile

    /** The address of the image the student uploaded (its version in the query), else the data's. */
    private JsonElement profileImageUrl(String studentCode, JsonObject profile) {
        Multipart.Part image = profileImages.get(studentCode);
        return image == null ? profile.get("profileImageUrl")
                : new JsonPrimitive(baseUrl + "files/profile/" + studentCode + "?v=" + Integer.toHexString(Arrays.hashCode(image.content())));
    }

    private JsonObject profile(Http.Call call) {
        synchronized (data) {
            JsonObject profile = student(call).getAsJsonObject("profile").deepCopy();
            profile.addProperty("deviceId", call.session.deviceId);
            profile.add("profileImageUrl", profileImageUrl(call.session.studentCode, profile));
            return profile;
        }
    }

    private Http.Reply uploadProfileImage(Http.Call call) {
        Multipart.Part part = Multipart.filePart(call.body, "ProfileImage");
        if (part == null) {
            return error(400, "INVALID_REQUEST", "The ProfileImage file part is missing.");
        }
        profileImages.put(call.session.studentCode, part);
        return new Http.Reply(200, "text/plain; charset=utf-8", profile(call).get("profileImageUrl").getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private Http.Reply profileImage(Http.Call call) {
        Multipart.Part image = profileImages.get(call.params[0]);
        return image == null ? notFound(call) : new Http.Reply(200, image.contentType(), image.content());
    }

    /** A code for the student's card that names the student and the time, signed, expiring. */
    private Http.Reply qrCode(Http.Call call) {
        JsonObject profile = profile(call);
        long expires = System.currentTimeMillis() / 1000 + data.getAsJsonObject("settings").get("qrCodeSeconds").getAsLong();
        String content = profile.get("studentCode").getAsString() + ":" + expires;
        JsonObject answer = new JsonObject();
        answer.addProperty("qrCode", content + ":" + sign(content).substring(0, 16));
        return Http.Reply.ok(answer);
    }

    private String sign(String content) {
        StringBuilder hex = new StringBuilder();
        for (byte b : Tokens.hmacSha256(data.getAsJsonObject("settings").get("clientSecret").getAsString(), content)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---- calendar, announcements, menus

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        array.forEach(element -> objects.add(element.getAsJsonObject()));
        return objects;
    }

    private static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }

    /** The day's index as the app counts days: 1 = Sunday ... 7 = Saturday. */
    private static int dayIndex(LocalDate day) {
        return day.getDayOfWeek().getValue() % 7 + 1;
    }

    private static boolean spansToday(JsonObject item, String start, String end) {
        LocalDate today = LocalDate.now();
        return !Seed.dateTime(item.get(start)).toLocalDate().isAfter(today) && !Seed.dateTime(item.get(end)).toLocalDate().isBefore(today);
    }

    private JsonArray calendar(boolean todayOnly) {
        List<JsonObject> events = objects(data.getAsJsonArray("calendar"));
        events.removeIf(event -> todayOnly && !spansToday(event, "startDate", "endDate"));
        events.sort(Comparator.comparing(event -> event.get("startDate").getAsString()));
        return array(events);
    }

    /** Announcements for the student's level ("levels" lists them; none means everyone). */
    private List<JsonObject> announcements(Http.Call call) {
        String level = student(call).getAsJsonObject("profile").get("level").getAsString();
        List<JsonObject> announcements = new ArrayList<>();
        for (JsonObject announcement : objects(data.getAsJsonArray("announcements"))) {
            JsonArray levels = announcement.getAsJsonArray("levels");
            if (levels == null || levels.contains(new JsonPrimitive(level))) {
                JsonObject copy = announcement.deepCopy();
                copy.remove("levels");
                announcements.add(copy);
            }
        }
        return announcements;
    }

    /** The announcements published today, newest first. */
    private Http.Reply todayAnnouncements(Http.Call call) {
        List<JsonObject> today = announcements(call);
        today.removeIf(announcement -> !Seed.dateTime(announcement.get("publishedDate")).toLocalDate().equals(LocalDate.now()));
        today.sort(Comparator.comparing((JsonObject announcement) -> announcement.get("publishedDate").getAsString()).reversed());
        return Http.Reply.ok(array(today));
    }

    private Http.Reply announcement(Http.Call call) {
        for (JsonObject announcement : announcements(call)) {
            if (announcement.get("id").getAsLong() == call.longParam(0)) {
                return Http.Reply.ok(announcement);
            }
        }
        return error(404, "ANNOUNCEMENT_NOT_FOUND", "No announcement has the id " + call.params[0] + ".");
    }

    private Http.Reply menus(Http.Call call) {
        String level = student(call).getAsJsonObject("profile").get("level").getAsString();
        JsonObject answer = new JsonObject();
        answer.add("menus", data.getAsJsonObject("menus").get(level));
        return Http.Reply.ok(answer);
    }

    // ---- semesters, schedules, exams, grades

    /** The semesters of the data, oldest first. */
    private List<JsonObject> semesters() {
        List<JsonObject> semesters = objects(data.getAsJsonArray("semesters"));
        semesters.sort(Comparator.comparing(semester -> semester.get("startDate").getAsString()));
        return semesters;
    }

    private static String name(JsonObject semester) {
        return semester.get("semester").getAsInt() + "/" + semester.get("year").getAsInt();
    }

    /** The semester running today, else the last one begun. */
    private JsonObject currentSemester() {
        JsonObject current = null;
        for (JsonObject semester : semesters()) {
            if (!Seed.dateTime(semester.get("startDate")).toLocalDate().isAfter(LocalDate.now())) {
                current = semester;
            }
        }
        return current;
    }

    /** The student's sections (a course's class group) in the semester. */
    private List<JsonObject> sections(String studentCode, JsonObject semester) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject section : objects(data.getAsJsonArray("sections"))) {
            if (section.get("semester").getAsString().equals(name(semester)) && section.getAsJsonArray("studentCodes").contains(new JsonPrimitive(studentCode))) {
                sections.add(section);
            }
        }
        return sections;
    }

    private static JsonObject course(JsonObject section) {
        JsonObject course = new JsonObject();
        for (String name : new String[]{"courseCode", "courseName", "section", "classDetails", "examination"}) {
            course.add(name, section.has(name) ? section.get(name).deepCopy() : JsonNull.INSTANCE);
        }
        return course;
    }

    /**
     * The semester as the schedule screens read it: its courses, and the days Sunday to Saturday of
     * the week of the given day with the class sessions held on each.
     */
    private JsonObject enrollment(String studentCode, JsonObject semester, LocalDate weekOf) {
        List<JsonObject> sections = sections(studentCode, semester);
        JsonArray courses = new JsonArray();
        sections.forEach(section -> courses.add(course(section)));
        JsonArray days = new JsonArray();
        LocalDate sunday = weekOf.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        for (int i = 0; i < 7; i++) {
            LocalDate date = sunday.plusDays(i);
            List<JsonObject> sessions = new ArrayList<>();
            for (JsonObject section : sections) {
                for (JsonObject detail : objects(section.getAsJsonArray("classDetails"))) {
                    if (detail.get("dayIndex").getAsInt() == dayIndex(date)) {
                        JsonObject session = new JsonObject();
                        session.addProperty("title", section.get("courseCode").getAsString() + " " + section.get("courseName").getAsString());
                        session.add("start", detail.get("startTime"));
                        session.add("end", detail.get("endTime"));
                        sessions.add(session);
                    }
                }
            }
            sessions.sort(Comparator.comparing(session -> session.get("start").getAsString()));
            JsonObject day = new JsonObject();
            day.addProperty("date", Seed.DATE_TIME.format(date.atStartOfDay()));
            day.add("sessions", array(sessions));
            days.add(day);
        }
        JsonObject answer = new JsonObject();
        answer.add("semester", semester.get("semester"));
        answer.add("year", semester.get("year"));
        answer.add("courses", courses);
        answer.add("days", days);
        return answer;
    }

    /** The week shown for a semester: this week while it runs, else its first week. */
    private static LocalDate weekOf(JsonObject semester) {
        LocalDate start = Seed.dateTime(semester.get("startDate")).toLocalDate();
        LocalDate end = Seed.dateTime(semester.get("endDate")).toLocalDate();
        LocalDate today = LocalDate.now();
        return today.isBefore(start) || today.isAfter(end) ? start : today;
    }

    private JsonObject currentSemesterOrFail() {
        JsonObject current = currentSemester();
        if (current == null) {
            throw failure(404, "SEMESTER_NOT_FOUND", "No semester has begun.");
        }
        return current;
    }

    private Http.Reply currentSemester(Http.Call call) {
        JsonObject current = currentSemesterOrFail();
        return Http.Reply.ok(enrollment(call.session.studentCode, current, weekOf(current)));
    }

    /** The current semester, then the student's earlier ones, newest first. */
    private Http.Reply previousSemesters(Http.Call call) {
        JsonObject current = currentSemesterOrFail();
        List<JsonObject> semesters = new ArrayList<>();
        for (JsonObject semester : semesters()) {
            if (semester.get("startDate").getAsString().compareTo(current.get("startDate").getAsString()) < 0
                    && !sections(call.session.studentCode, semester).isEmpty()) {
                semesters.add(0, enrollment(call.session.studentCode, semester, weekOf(semester)));
            }
        }
        semesters.add(0, enrollment(call.session.studentCode, current, weekOf(current)));
        return Http.Reply.ok(array(semesters));
    }

    /** The semester of the name ("1/2019"). */
    private JsonObject semester(String name) {
        for (JsonObject semester : semesters()) {
            if (name(semester).equals(name)) {
                return semester;
            }
        }
        throw failure(404, "SEMESTER_NOT_FOUND", "No semester " + name + ".");
    }

    private Http.Reply semester(Http.Call call) {
        JsonObject semester = semester(call.query.getOrDefault("semester", ""));
        return Http.Reply.ok(enrollment(call.session.studentCode, semester, weekOf(semester)));
    }

    private Http.Reply currentExaminations(Http.Call call) {
        JsonArray courses = new JsonArray();
        sections(call.session.studentCode, currentSemesterOrFail()).forEach(section -> courses.add(course(section)));
        return Http.Reply.ok(courses);
    }

    /** The semesters of the student's grades, oldest first. */
    private List<JsonObject> gradedSemesters(Http.Call call) {
        JsonArray grades = student(call).getAsJsonArray("grades");
        return objects(grades == null ? new JsonArray() : grades);
    }

    /** Grade points per credit of the courses with a letter grade (S and the like count for none), to two places. */
    private static double gpa(List<JsonObject> courses) {
        double points = 0;
        int credits = 0;
        for (JsonObject course : courses) {
            Double point = GRADE_POINTS.get(course.get("grade").getAsString());
            if (point != null) {
                points += point * course.get("credits").getAsInt();
                credits += course.get("credits").getAsInt();
            }
        }
        return credits == 0 ? 0 : Math.round(points / credits * 100) / 100.0;
    }

    /** The academic record, oldest semester first, with each semester's GPA. */
    private Http.Reply academicRecord(Http.Call call) {
        JsonArray record = new JsonArray();
        for (JsonObject semester : gradedSemesters(call)) {
            JsonObject entry = semester.deepCopy();
            entry.addProperty("gpa", gpa(objects(semester.getAsJsonArray("courses"))));
            record.add(entry);
        }
        return Http.Reply.ok(record);
    }

    /**
     * The courses of the current semester, each estimated at the grade nearest the student's GPAX
     * so far (A without a record; the higher grade when two are as near), with that grade's weight.
     */
    private Http.Reply gradeEstimation(Http.Call call) {
        List<JsonObject> semesters = gradedSemesters(call);
        List<JsonObject> graded = new ArrayList<>();
        semesters.forEach(semester -> graded.addAll(objects(semester.getAsJsonArray("courses"))));
        double gpax = semesters.isEmpty() ? 4 : gpa(graded);
        String grade = "A";
        for (Map.Entry<String, Double> entry : GRADE_POINTS.entrySet()) {
            double distance = Math.abs(entry.getValue() - gpax);
            double nearest = Math.abs(GRADE_POINTS.get(grade) - gpax);
            if (distance < nearest || distance == nearest && entry.getValue() > GRADE_POINTS.get(grade)) {
                grade = entry.getKey();
            }
        }
        JsonArray courses = new JsonArray();
        for (JsonObject section : sections(call.session.studentCode, currentSemesterOrFail())) {
            JsonObject course = new JsonObject();
            course.add("courseCode", section.get("courseCode"));
            course.add("courseName", section.get("courseName"));
            course.add("credits", section.get("credits"));
            course.addProperty("grade", grade);
            course.addProperty("weight", GRADE_POINTS.get(grade));
            courses.add(course);
        }
        return Http.Reply.ok(courses);
    }

    // ---- registration and payments (the billing stand-in: no order becomes paid here)

    private Http.Reply registrationResult(Http.Call call) {
        JsonObject registration = student(call).getAsJsonObject("registration");
        if (registration == null) {
            return error(404, "REGISTRATION_NOT_FOUND", "No registration result.");
        }
        JsonObject semester = semester(registration.get("semester").getAsString());
        JsonObject enrollment = enrollment(call.session.studentCode, semester, weekOf(semester));
        JsonArray slots = new JsonArray();
        for (JsonObject section : sections(call.session.studentCode, semester)) {
            for (JsonObject detail : objects(section.getAsJsonArray("classDetails"))) {
                JsonObject slot = new JsonObject();
                slot.addProperty("name", section.get("courseCode").getAsString());
                slot.add("start", detail.get("startTime"));
                slot.add("end", detail.get("endTime"));
                slot.add("room", detail.get("room"));
                slot.add("dayIndex", detail.get("dayIndex"));
                slots.add(slot);
            }
        }
        JsonObject order = order(call, registration.get("orderId").getAsLong());
        JsonObject answer = new JsonObject();
        answer.add("orderId", order.get("orderId"));
        answer.add("semester", enrollment);
        answer.add("scheduleList", slots);
        answer.addProperty("paymentCompleted", "PAID".equals(order.get("status").getAsString()));
        answer.addProperty("ccCodeObtained", order.has("kbankRequests"));
        return Http.Reply.ok(answer);
    }

    private JsonObject order(Http.Call call, long orderId) {
        JsonArray orders = student(call).getAsJsonArray("orders");
        for (JsonObject order : objects(orders == null ? new JsonArray() : orders)) {
            if (order.get("orderId").getAsLong() == orderId) {
                return order;
            }
        }
        throw failure(404, "ORDER_NOT_FOUND", "The student has no order " + orderId + ".");
    }

    /**
     * An order as the app reads it: its status (PENDING once a K PLUS request is sent), its total,
     * and its links as full addresses (the data gives them relative to the API's base URL).
     */
    private JsonObject payment(JsonObject order) {
        JsonObject payment = order.deepCopy();
        payment.remove("kbankRequests");
        if (!"PAID".equals(order.get("status").getAsString()) && order.has("kbankRequests")) {
            payment.addProperty("status", "PENDING");
        }
        double total = 0;
        for (JsonObject item : objects(order.getAsJsonArray("itemDetails"))) {
            total += item.get("amount").getAsDouble();
        }
        payment.addProperty("totalAmount", total);
        for (String name : new String[]{"installmentUrl", "moreDetailUrl"}) {
            payment.addProperty(name, address(text(payment, name)));
        }
        for (JsonObject gateway : objects(payment.getAsJsonArray("paymentGateways"))) {
            gateway.addProperty("url", address(text(gateway, "url")));
        }
        return payment;
    }

    private Http.Reply pendingPayments(Http.Call call) {
        JsonArray payments = new JsonArray();
        JsonArray orders = student(call).getAsJsonArray("orders");
        for (JsonObject order : objects(orders == null ? new JsonArray() : orders)) {
            if (!"PAID".equals(order.get("status").getAsString())) {
                payments.add(payment(order));
            }
        }
        return Http.Reply.ok(payments);
    }

    private String address(String link) {
        return link.isEmpty() || link.matches("[a-z]+:.*") ? link : baseUrl + link;
    }

    private long orderId(JsonObject body) {
        if (!text(body, "orderId").matches("\\d+")) {
            throw failure(400, "INVALID_REQUEST", "orderId is required.");
        }
        return Long.parseLong(text(body, "orderId"));
    }

    private JsonObject unpaidOrder(Http.Call call, long orderId) {
        JsonObject order = order(call, orderId);
        if ("PAID".equals(order.get("status").getAsString())) {
            throw failure(409, "ORDER_ALREADY_PAID", "The order is already paid.");
        }
        if (!order.get("allowed").getAsBoolean()) {
            throw failure(403, "PAYMENT_NOT_ALLOWED", "The order cannot be paid in the app.");
        }
        return order;
    }

    /**
     * The bill payment of an order: the barcode (biller id, the student code and the order as the
     * two references, the amount in satang) to pay at a counter or in a bank's app.
     */
    private Http.Reply barcode(Http.Call call) {
        synchronized (data) {
            JsonObject order = unpaidOrder(call, orderId(call.json()));
            double amount = payment(order).get("totalAmount").getAsDouble();
            JsonObject barcode = new JsonObject();
            barcode.addProperty("barcode", "|" + data.getAsJsonObject("settings").get("billerId").getAsString() + "\r" + call.session.studentCode
                    + "\r" + order.get("orderId").getAsLong() + "\r" + Math.round(amount * 100));
            barcode.addProperty("ref1", call.session.studentCode);
            barcode.addProperty("ref2", String.valueOf(order.get("orderId").getAsLong()));
            barcode.addProperty("amount", amount);
            return Http.Reply.ok(barcode);
        }
    }

    /** A K PLUS request is recorded and the order waits for the bank, which never answers here. */
    private Http.Reply kbankPayment(Http.Call call) {
        JsonObject body = call.json();
        String phoneNumber = text(body, "phoneNumber").replaceAll("[^0-9]", "");
        if (!PHONE.matcher(phoneNumber).matches()) {
            return error(400, "PHONE_NUMBER_INVALID", "The phone number must have 10 digits and start with 0.");
        }
        synchronized (data) {
            JsonObject order = unpaidOrder(call, orderId(body));
            JsonObject request = new JsonObject();
            request.addProperty("phoneNumber", phoneNumber);
            request.addProperty("channel", text(body, "channel"));
            request.addProperty("at", now());
            if (!order.has("kbankRequests")) {
                order.add("kbankRequests", new JsonArray());
            }
            order.getAsJsonArray("kbankRequests").add(request);
            return Http.Reply.ok(payment(order));
        }
    }

    /** A quick-pay request is answered with the stand-in's page, which takes no payment. */
    private Http.Reply quickPay(Http.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("url", baseUrl + "payments/quickpay/" + UUID.randomUUID());
        return Http.Reply.ok(answer);
    }

    /** The page of a quick-pay request or of a gateway's link: it takes no payment. */
    private Http.Reply paymentPage(Http.Call call) {
        return Http.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                + "<h1>Payment (stand-in)</h1><p>" + call.params[1].replaceAll("[^0-9A-Za-z-]", "")
                + ": this stand-in takes no payment; the order stays unpaid.</p></body></html>");
    }

    // ---- classes, members, posts and comments

    private JsonObject section(long id) {
        for (JsonObject section : objects(data.getAsJsonArray("sections"))) {
            if (section.get("id").getAsLong() == id) {
                return section;
            }
        }
        throw failure(404, "CLASS_NOT_FOUND", "No class has the id " + id + ".");
    }

    private JsonObject memberSection(Http.Call call, long id) {
        JsonObject section = section(id);
        if (!section.getAsJsonArray("studentCodes").contains(new JsonPrimitive(call.session.studentCode))) {
            throw failure(403, "NOT_CLASS_MEMBER", "The student is not a member of the class.");
        }
        return section;
    }

    private Http.Reply collaborationSemester(Http.Call call) {
        JsonObject current = currentSemesterOrFail();
        JsonArray classes = new JsonArray();
        for (JsonObject section : sections(call.session.studentCode, current)) {
            JsonObject item = new JsonObject();
            for (String name : new String[]{"id", "courseCode", "courseName", "section"}) {
                item.add(name, section.get(name));
            }
            classes.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("semester", current.get("semester"));
        answer.add("year", current.get("year"));
        answer.add("classes", classes);
        return Http.Reply.ok(answer);
    }

    /** Classes held so far (each weekly class from the semester's start to now) less the absences. */
    private Http.Reply attendance(Http.Call call) {
        JsonObject section = memberSection(call, call.longParam(0));
        JsonObject semester = semester(section.get("semester").getAsString());
        LocalDateTime now = LocalDateTime.now();
        LocalDate last = Seed.dateTime(semester.get("endDate")).toLocalDate();
        int held = 0;
        for (LocalDate day = Seed.dateTime(semester.get("startDate")).toLocalDate(); !day.isAfter(last) && !day.isAfter(now.toLocalDate()); day = day.plusDays(1)) {
            for (JsonObject detail : objects(section.getAsJsonArray("classDetails"))) {
                boolean begun = day.isBefore(now.toLocalDate()) || detail.get("startTime").getAsString().compareTo(String.format("%02d:%02d", now.getHour(), now.getMinute())) <= 0;
                if (detail.get("dayIndex").getAsInt() == dayIndex(day) && begun) {
                    held++;
                }
            }
        }
        JsonObject absences = section.getAsJsonObject("absences");
        int absent = absences != null && absences.has(call.session.studentCode) ? absences.get(call.session.studentCode).getAsInt() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("attendedCount", Math.max(0, held - absent));
        answer.addProperty("totalCount", held);
        return Http.Reply.ok(answer);
    }

    private JsonObject person(String studentCode) {
        JsonObject profile = student(studentCode).getAsJsonObject("profile");
        JsonObject person = new JsonObject();
        person.add("firstName", profile.get("firstName"));
        person.add("lastName", profile.get("lastName"));
        person.add("profileImageUrl", profileImageUrl(studentCode, profile));
        return person;
    }

    private Http.Reply members(Http.Call call) {
        JsonObject section = memberSection(call, call.longParam(0));
        JsonArray students = new JsonArray();
        section.getAsJsonArray("studentCodes").forEach(code -> students.add(person(code.getAsString())));
        JsonObject answer = new JsonObject();
        answer.add("instructors", section.get("instructors").deepCopy());
        answer.add("students", students);
        return Http.Reply.ok(answer);
    }

    private String userId(Http.Call call) {
        return student(call).getAsJsonObject("profile").get("userId").getAsString();
    }

    private int commentCount(long postId) {
        int count = 0;
        for (JsonObject comment : objects(data.getAsJsonArray("comments"))) {
            count += comment.get("postId").getAsLong() == postId ? 1 : 0;
        }
        return count;
    }

    private Http.Reply posts(Http.Call call) {
        synchronized (data) {
            memberSection(call, call.longParam(0));
            String userId = userId(call);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : objects(data.getAsJsonArray("posts"))) {
                if (post.get("classId").getAsLong() == call.longParam(0)) {
                    JsonObject item = new JsonObject();
                    item.add("id", post.get("id"));
                    item.add("message", post.get("message"));
                    item.add("createdDate", post.get("createdDate"));
                    item.addProperty("likeCount", post.getAsJsonArray("likedBy").size());
                    item.addProperty("commentCount", commentCount(post.get("id").getAsLong()));
                    item.addProperty("liked", post.getAsJsonArray("likedBy").contains(new JsonPrimitive(userId)));
                    posts.add(item);
                }
            }
            posts.sort(Comparator.comparing((JsonObject post) -> post.get("createdDate").getAsString()).reversed());
            posts.forEach(post -> post.remove("createdDate"));
            return Http.Reply.ok(array(posts));
        }
    }

    private JsonObject post(Http.Call call, long postId) {
        for (JsonObject post : objects(data.getAsJsonArray("posts"))) {
            if (post.get("id").getAsLong() == postId) {
                memberSection(call, post.get("classId").getAsLong());
                return post;
            }
        }
        throw failure(404, "POST_NOT_FOUND", "No post has the id " + postId + ".");
    }

    private Http.Reply comments(Http.Call call) {
        synchronized (data) {
            post(call, call.longParam(0));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : objects(data.getAsJsonArray("comments"))) {
                if (comment.get("postId").getAsLong() == call.longParam(0)) {
                    JsonObject owner = person(comment.get("ownerCode").getAsString());
                    JsonObject item = new JsonObject();
                    item.addProperty("ownerName", owner.get("firstName").getAsString() + " " + owner.get("lastName").getAsString());
                    item.add("message", comment.get("message"));
                    item.add("createdDate", comment.get("createdDate"));
                    comments.add(item);
                }
            }
            comments.sort(Comparator.comparing(comment -> comment.get("createdDate").getAsString()));
            comments.forEach(comment -> comment.remove("createdDate"));
            return Http.Reply.ok(array(comments));
        }
    }

    /** The signed-in student likes or unlikes a post; every client hears of it. */
    private Http.Reply like(Http.Call call, boolean isLike) {
        Map<String, Object> event = new LinkedHashMap<>();
        synchronized (data) {
            JsonObject post = post(call, call.longParam(0));
            String userId = userId(call);
            JsonArray likedBy = post.getAsJsonArray("likedBy");
            likedBy.remove(new JsonPrimitive(userId));
            if (isLike) {
                likedBy.add(userId);
            }
            event.put("userId", userId);
            event.put("postId", call.longParam(0));
            event.put("likeCounts", likedBy.size());
            event.put("isLike", isLike);
        }
        live.send(isLike ? "postLiked" : "postUnliked", event);
        return Http.Reply.ok(Http.GSON.toJsonTree(event));
    }

    private Http.Reply addComment(Http.Call call) {
        String message = text(call.json(), "message");
        if (message.isEmpty()) {
            return error(400, "INVALID_REQUEST", "message is required.");
        }
        JsonObject comment = new JsonObject();
        synchronized (data) {
            post(call, call.longParam(0));
            long id = 1;
            for (JsonObject other : objects(data.getAsJsonArray("comments"))) {
                id = Math.max(id, other.get("id").getAsLong() + 1);
            }
            comment.addProperty("id", id);
            comment.addProperty("postId", call.longParam(0));
            comment.addProperty("ownerCode", call.session.studentCode);
            comment.addProperty("message", message);
            comment.addProperty("createdDate", now());
            data.getAsJsonArray("comments").add(comment);
        }
        live.send("commentAdded", Map.of("postId", call.longParam(0)));
        return Http.Reply.ok(comment);
    }

    /** The signed-in student deletes one of their comments. */
    private Http.Reply deleteComment(Http.Call call) {
        JsonObject deleted = null;
        synchronized (data) {
            for (JsonObject comment : objects(data.getAsJsonArray("comments"))) {
                if (comment.get("id").getAsLong() == call.longParam(0)) {
                    if (!comment.get("ownerCode").getAsString().equals(call.session.studentCode)) {
                        return error(403, "NOT_COMMENT_OWNER", "Only the comment's owner may delete it.");
                    }
                    deleted = comment;
                }
            }
            if (deleted == null) {
                return error(404, "COMMENT_NOT_FOUND", "No comment has the id " + call.params[0] + ".");
            }
            data.getAsJsonArray("comments").remove(deleted);
        }
        live.send("commentDeleted", Map.of("postId", deleted.get("postId").getAsLong()));
        return Http.Reply.ok(deleted);
    }
}
