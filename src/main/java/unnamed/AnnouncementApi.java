package unnamed;

public interface AnnouncementApi {

    bqi<ApiResponse> getToday();

    bqi<ApiResponse> get(long id);
}
